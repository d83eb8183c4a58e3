/*
 * Launches one fixed activity in another package from a single button and reports the outcome in a
 * status label and toasts. onCreate binds the views, wires the button to launchTargetApp, then
 * checks whether the target package is installed to set the first status. launchTargetApp tries
 * the explicit component first; if that cannot be resolved it falls back to
 * tryLaunchByPackageName, whose status text replaces the one just written.
 */
package com.braranor.addmoml

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    
    /**
     * Assigned in onCreate, so touching either view before that throws an uninitialized-property
     * error.
     */
    private lateinit var btnLaunchApp: Button
    private lateinit var tvStatus: TextView
    
    // 目标应用信息
    private val targetPackage = "com.mi.globalminusscreen"
    /**
     * A fully qualified class name, paired with targetPackage to build an explicit ComponentName.
     */
    private val targetActivity = "com.mi.globalminusscreen.LauncherAlias"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        
        // 初始化视图
        btnLaunchApp = findViewById(R.id.btnLaunchApp)
        tvStatus = findViewById(R.id.tvStatus)
        
        // 设置按钮点击事件
        btnLaunchApp.setOnClickListener {
            launchTargetApp()
        }
        
        // 检查应用是否安装
        checkAppInstalled()
    }
    
    /**
     * 启动目标应用的特定Activity
     */
    private fun launchTargetApp() {
        try {
            // 创建Intent
            val intent = Intent().apply {
                // 设置包名和类名
                component = ComponentName(targetPackage, targetActivity)
                // 添加标志位，确保从新任务启动
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            
            // 尝试启动Activity
            startActivity(intent)
            // This success text only means startActivity returned without throwing.
            tvStatus.text = "应用启动成功！"
            Toast.makeText(this, "正在启动应用...", Toast.LENGTH_SHORT).show()
            
        } catch (e: ActivityNotFoundException) {
            // 应用未安装或Activity不存在
            tvStatus.text = "启动失败：应用未安装"
            // The status and toast set here are followed at once by the fallback, which overwrites
            // tvStatus.
            Toast.makeText(this, "目标应用未安装或Activity不存在", Toast.LENGTH_LONG).show()
            
            // 尝试启动应用的主Activity
            tryLaunchByPackageName()
        } catch (e: Exception) {
            // 其他错误
            tvStatus.text = "启动失败：${e.message}"
            // Any other failure shows the exception message and tries no fallback; a null message
            // appears as "null".
            Toast.makeText(this, "启动失败：${e.message}", Toast.LENGTH_LONG).show()
        }
    }
    
    /**
     * 尝试通过包名启动应用
     */
    private fun tryLaunchByPackageName() {
        try {
            // 获取应用的启动Intent
            val launchIntent = packageManager.getLaunchIntentForPackage(targetPackage)
            // Null means the package manager found no launch entry for the package.
            if (launchIntent != null) {
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(launchIntent)
                tvStatus.text = "使用默认方式启动成功！"
                Toast.makeText(this, "使用默认方式启动", Toast.LENGTH_SHORT).show()
            } else {
                tvStatus.text = "应用未安装"
            }
        } catch (e: Exception) {
            // Failures here only change the status label; no toast is shown.
            tvStatus.text = "所有启动方式都失败了"
        }
    }
    
    /**
     * 检查目标应用是否安装
     */
    private fun checkAppInstalled() {
        val isInstalled = isAppInstalled(targetPackage)
        if (isInstalled) {
            tvStatus.text = "目标应用已安装，点击按钮启动"
            btnLaunchApp.isEnabled = true
        } else {
            tvStatus.text = "目标应用未安装"
            btnLaunchApp.isEnabled = true  // 仍然允许点击尝试启动
        }
    }
    
    /**
     * 检查应用是否已安装
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Flags of 0 request no extra details; a missing package throws, and any exception is
            // turned into false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
