/*
 * Splash screen that starts loading a JSON file through its view model. It moves to the main
 * screen once data arrives, or shows an error dialog if the load fails. Any "url" extra it was
 * launched with is passed on to the main screen unchanged.
 */
package com.jalberel.mobila_android.view.activity

import android.content.Intent
import androidx.activity.viewModels
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.ConnectFailure
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.ActivitySplashBinding
import com.jalberel.mobila_android.viewModel.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseDataBindingActivity<ActivitySplashBinding, SplashViewModel>() {

    override val viewModel by viewModels<SplashViewModel>()

    /**
     * Left empty, so this screen does nothing with app-link paths.
     */
    override fun execAppLinks(lastPath: String) {
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_splash

    override fun initView() {
        // Read before loading starts. It may be null, and a null value is forwarded as-is.
        val deeplinkEndPoint = intent.extras?.getString("url")
        viewModel.getJsonFile()

        // Only FetchJsonError shows a dialog. Any other failure value is ignored here.
        observe(viewModel.failure) {
            when(it) {
                ConnectFailure.FetchJsonError -> {
                    // Jsonの読み込み失敗
                    val dialogTitle = resources.getString(R.string.json_load_error_title)
                    val dialogMessage = resources.getString(R.string.json_load_error_message)
                    val btnTitle = resources.getString(R.string.json_load_error_btn)
                    showErrorDialog(dialogTitle, dialogMessage, btnTitle)
                }
                else -> {}
            }
        }

        observe(viewModel.data) {
            CoroutineScope(Dispatchers.Main).launch {
                val toMainActivityIntent = Intent(this@SplashActivity, MainActivity::class.java)
                toMainActivityIntent.putExtra("url", deeplinkEndPoint)
                startActivity(toMainActivityIntent)
                // finish() takes the splash screen off the back stack, so pressing back on the
                // main screen does not return here. overridePendingTransition(0,0) then turns off
                // the transition animation.
                finish()
                overridePendingTransition(0,0)
            }
        }
    }
}
