/*
 * Gives each data-binding screen of the app a shared base. Before the activity attaches, it pins
 * display density and font weight. It then inflates the layout through DataBindingUtil, loads the
 * signed-in SNS user from the view model, and routes deep links and push extras to execAppLinks.
 * It also runs the web view file chooser flow: uploadMessage holds the pending chooser callback,
 * and the permission, camera and gallery launchers pass their results to it in turn, answering
 * null on any denial or cancel. Remote Config checks decide between force update, optional update
 * and maintenance dialogs, which share one updateDialog field, so only one of them shows at a
 * time.
 */
package com.jalberel.mobila_android.view.activity

import android.Manifest.permission
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.FileUtils
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.utils.onAvoidDoubleClick
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.fragment.AppBrowserFragment
import com.jalberel.mobila_android.view.fragment.NotificationFragment
import com.jalberel.mobila_android.viewModel.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Subclasses bind B to their generated binding class and V to their BaseViewModel subtype. binding
 * is assigned in onCreate, so it cannot be read before super.onCreate has run.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseDataBindingActivity<B : ViewDataBinding, V : BaseViewModel> :
    AppCompatActivity() {
    lateinit var binding: B
    private val INPUT_FILE_REQUEST_CODE = 101
    /**
     * Set together with cameraFilePath by createFileImage just before the camera launches; the
     * capture result reads cameraFile to find the photo.
     */
    var cameraFile: File? = null
    var cameraFilePath: String? = null
    /**
     * Becomes true once the user presses the force update button, and nothing in this class resets
     * it.
     */
    var isForce = false
    /**
     * Shared by the force update, optional update and maintenance dialogs. Each show method
     * returns early while it is showing, so the first dialog shown blocks the others.
     */
    private lateinit var updateDialog: AlertDialog
    /**
     * Pending file chooser callback of the web view. Each path that answers it sets it back to
     * null, so it is answered at most once.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Set when either update dialog sends the user to the store.
     */
    var isOpenPlayStore = false
    /**
     * Matched in onRequestPermissionsResult; a grant with this code runs permittedListener.
     */
    val CAMERA_PERMISSION_REQUEST_CODE = 1
    /**
     * Matched in onRequestPermissionsResult to show a toast for a grant or a denial.
     */
    val REQUEST_CODE_LOCATION = 1001
    /**
     * Request code that onActivityResult treats as a file chooser result.
     */
    private val requestSelectFile = 100
    /**
     * Written by checkMaintenance after a successful fetch; while true, handleUrlFromPush ignores
     * push URLs.
     */
    var isMaintenance = false
    /**
     * Read each time the user data arrives in onCreate, so whatever lambda is assigned at that
     * moment runs.
     */
    var getSnsMeDone : () -> Unit = {}

    /**
     * Answers the pending chooser with null, which ends the web view's file request with no
     * selection. Every denial and cancel path below uses it, and subclasses can replace it.
     */
    var onSelectDialogCancelListener: () -> Unit = {
        uploadMessage?.let {
            it.onReceiveValue(null)
            uploadMessage = null
        }
    }
    /**
     * Runs only when a request made with CAMERA_PERMISSION_REQUEST_CODE comes back granted.
     */
    var permittedListener: () -> Unit = {}

    /**
     * Called from onCreate after binding exists and the user observer is registered, but before
     * the launch intent is handled.
     */
    abstract fun initView()
    /**
     * Receives either the full data URI string of a VIEW intent or the url extra of a push intent.
     */
    abstract fun execAppLinks(lastPath: String)
    abstract val viewModel: V
    abstract fun getLayoutResourceId(): Int

    /**
     * Forces the device's stable density so layouts ignore the user's display size setting. For
     * example, with a stable density of 420 and the display size raised to 480, this activity
     * still lays out at 420. On Android 12 and later it also clears fontWeightAdjustment, so a
     * system bold text setting does not change fonts.
     */
    override fun attachBaseContext(baseContext: Context) {
        var context = baseContext
        val displayMetrics = context.resources.displayMetrics
        val configuration = context.resources.configuration
        val isDefaultDevice = displayMetrics.densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE
        if (!isDefaultDevice) {
            // override densityDpi to DENSITY_DEVICE_STABLE
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            context = context.createConfigurationContext(configuration)
        }

        // disable fontWeightAdjustment
        val overrideConfiguration = Configuration(context.resources?.configuration)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            overrideConfiguration.fontWeightAdjustment = 0
        }
        // ContextThemeWrapper accepts an override only before its resources are first read, so
        // this call stays ahead of anything that reads them.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as content in one step. binding has to exist before
        // initView, which subclasses use to reach their views.
        binding = DataBindingUtil.setContentView(this, getLayoutResourceId())
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this
        val viewModel = this.viewModel
        // Starts the user fetch. The observer below stores the result, tags analytics with the
        // user id and then calls getSnsMeDone.
        viewModel.getSnsMe()
        observe(viewModel.me) {
            PreferenceUtils.prefSnsMe = it
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.setUserId(it.me.id.toString())

            getSnsMeDone.invoke()
        }
        initView()
        // Runs after initView, so execAppLinks can rely on views set up there.
        handleIntent()

        // Subscribes to the all-user topic on each creation; the outcome is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic("all-user").addOnCompleteListener { task ->
            var msg = "Subscribed to all-user"
            if (!task.isSuccessful) msg = "Subscription to all-user failed"
            Log.d("uri.host", msg)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleIntent reads the activity's intent property, so the new intent has to replace it
        // first; otherwise the old link or push would be handled again.
        setIntent(intent)
        handleIntent()
        // Also tells EventBus listeners that a new intent arrived, whether or not it carried a
        // url.
        lifecycleScope.launch { EventBus.post(CoroutineEvent.PushNotification()) }
    }

    private fun handleUrlFromPush(url: String) {
        // Push URLs are dropped while maintenance is on. Paths of other kinds get no action here.
        if (!isMaintenance) {
            // Notification paths open NotificationFragment with the raw url, replacing any
            // fragment already shown under the same tag.
            if (url.contains(PathType.NOTIFICATION.getPath())) {
                val fragment = NotificationFragment()
                val bundle = Bundle()
                bundle.putString(
                    "url", url
                )
                fragment.arguments = bundle
                transitToFragmentWithSlideIn(
                    fragment, R.id.main_container, NotificationFragment::class.java.name
                )
            } else if (url.contains(PathType.SNS_PROFILE_PATH.getPath()) || url.contains(PathType.SNS_POST.getPath())) {
                // SNS profile and post paths are joined to the fixed site origin. For example, a
                // url of /p?id=3 becomes the origin plus /p, and a url without a question mark is
                // used whole.
                val fullUrl = "https://app-portal.example$url"
                var finalUrl = fullUrl

                // drop the query part of the url
                if (url.indexOf("?") != -1)
                finalUrl = "https://app-portal.example" + url.substring(0, url.indexOf("?"))

                val fragment = AppBrowserFragment()

                val cls = AppBrowserFragment::class.java.name
                val bundle = Bundle()
                bundle.putString(
                    "URL", finalUrl
                )
                bundle.putString(
                    "TITLE", getString(R.string.title_header_sns)
                )
                // The header and footer types tell AppBrowserFragment how to frame the page, and
                // the fragment slides up over the current screen.
                bundle.putInt("HEADER_TYPE", CustomCommonHeaderView.BROWSER_IN_HEADER)
                bundle.putInt("FOOTER_TYPE", CustomBrowserBottomView.APP_BROWSER)
                transitToFragmentWithSlideUp(
                    fragment, R.id.main_container, cls, bundle = bundle
                )
            }
        }
    }

    private fun handleIntent() {
        // A VIEW intent with data wins over extras. An intent whose extras hold no url string does
        // nothing.
        val appLinksAction = intent.action
        val appLinksData = intent.data
        when {
            Intent.ACTION_VIEW == appLinksAction && appLinksData != null -> {
                val path = appLinksData.toString()
                execAppLinks(path)
            }
            intent.extras != null -> {
                val url = intent?.extras?.getString("url")
                // A push message's site path: MainActivity opens its notification or SNS page, and
                // a path of an article kind still reaches execAppLinks. The splash passes it on.
                url?.let {
                    if (this is MainActivity) handleUrlFromPush(it)
                    execAppLinks(it)
                }
            }
        }
    }

    fun openCustomTab(url: String) {
        // Opens the url in a browser custom tab over this activity rather than in a web view.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * Adds rather than replaces, so the earlier fragment stays below the new one. TAG only names
     * the back stack entry here; the fragment itself gets no tag, so findFragmentByTag cannot find
     * it later.
     */
    fun transitToFragment(
        fragment: Fragment,
        id: Int,
        TAG: String,
        isAddToBackStack: Boolean = true,
        bundle: Bundle? = null
    ) {
        val fm = supportFragmentManager.beginTransaction()
        if (bundle != null) {
            // Arguments are only overwritten when a bundle is given, so arguments the caller set
            // beforehand survive a null bundle.
            fragment.arguments = bundle
        }
        fm.add(id, fragment)
        if (isAddToBackStack) {
            // With a back stack entry, Back pops this add; without one, the fragment stays until
            // code removes it.
            fm.addToBackStack(TAG)
        }
        fm.commit()
    }

    fun transitToFragmentWithSlideUp(
        fragment: Fragment,
        id: Int,
        TAG: String,
        isAddToBackStack: Boolean = true,
        bundle: Bundle? = null
    ) {
        val fm = supportFragmentManager.beginTransaction()
        if (bundle != null) {
            fragment.arguments = bundle
        }
        // The four animations are for enter, exit, pop enter and pop exit. They apply only to
        // operations added after this call, which is why it comes before add.
        fm.setCustomAnimations(
            R.anim.slide_up, R.anim.fade_out, R.anim.fade_in, R.anim.slide_down
        ).add(id, fragment)
        if (isAddToBackStack) {
            fm.addToBackStack(TAG)
        }
        fm.commit()
    }

    fun transitToFragmentWithSlideIn(
        fragment: Fragment,
        id: Int,
        TAG: String,
        isAddToBackStack: Boolean = true,
        bundle: Bundle? = null
    ) {
        val fm = supportFragmentManager.beginTransaction()
        // Any fragment already under TAG is removed in the same transaction. A repeated open, such
        // as two notification pushes, therefore leaves one copy instead of stacking two.
        val currentFragmentByTag = supportFragmentManager.findFragmentByTag(TAG)
        currentFragmentByTag?.let { fm.remove(it) }
        if (bundle != null) {
            fragment.arguments = bundle
        }
        fm.setCustomAnimations(
            R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
        ).add(id, fragment, TAG)
        if (isAddToBackStack) {
            fm.addToBackStack(TAG)
        }
        fm.commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with code 100 feed the chooser. parseResult turns the result into an array
        // of URIs, or null on cancel.
        if (requestCode == requestSelectFile) {
            uploadMessage?.let {
                it.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode, data
                    )
                )
                uploadMessage = null
            }
        }
    }

    fun fileUpload() {
        // Asks for the media permissions of the running Android version: images and video on 13
        // and later, external storage read and write before that. The answer arrives in
        // requestStoragePermissionLauncher.
        requestStoragePermissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(
                    permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE
                )
            }
        )
    }

    @Throws(IOException::class)
    private fun createFileImage(): File {
        val imageFileName = SimpleDateFormat("", Locale.JAPANESE).format(Date())
        // Uses the app-specific external files directory; the !! below throws when it is
        // unavailable.
        val imageDir = applicationContext?.getExternalFilesDir("mobila_image")
        // createTempFile inserts random characters between prefix and suffix, so each capture gets
        // a new file.
        val file = File.createTempFile(
            "JPEG_" + imageFileName + "_", ".jpg", imageDir!!
        )
        // The capture launcher later reads cameraFile, so these fields must be set before the
        // camera starts.
        cameraFilePath = file.absolutePath
        cameraFile = file
        return file
    }

    fun dispatchTakePictureIntent() {
        // Leads through requestCameraPermissionLauncher to the camera, and from there to
        // imageCaptureResultLauncher.
        requestCameraPermissionLauncher.launch(arrayOf(permission.CAMERA))
    }

    /**
     * Launchers are registered in property initializers, which run while the activity is
     * constructed, before it starts, as registration requires. The lambdas read later launchers
     * only when called, so the declaration order does not matter.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val deniedList: List<String> = permissions.filter {
                !it.value
            }.map {
                it.key
            }
            when {
                // A single denied permission cancels the whole chooser request.
                deniedList.isNotEmpty() -> {
                    onSelectDialogCancelListener.invoke()
                }
                else -> {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no camera app can handle the intent, and
                    // then nothing is launched.
                    takePictureIntent.resolveActivity(applicationContext.packageManager)?.also {
                        try {

                            // The photo goes to a file created now and shared through
                            // FileProvider. The authority string has to match a provider declared
                            // for this app.
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                    applicationContext,
                                    "com.jalberel.mobila_android.provider",
                                    createFileImage()
                                )
                            )

                            imageCaptureResultLauncher.launch(takePictureIntent)
                        } catch (ex: IOException) {
                            ex.stackTraceToString()
                            onSelectDialogCancelListener.invoke()
                        }
                    }
                }
            }
        }

    private val imageCaptureResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK capture has written into cameraFile, and its path after FileUtils
                // goes to the chooser. Any other result code cancels.
                cameraFile?.let {
                    val outputFileUri: Uri = Uri.fromFile(it)
                    val imageFile =
                        FileUtils.getImageFileFromUri(applicationContext, outputFileUri)
                    val imagePath = imageFile?.absolutePath
                    handleCameraFilePath(imagePath)
                }
            } else {
                onSelectDialogCancelListener.invoke()
            }
        }

    /**
     * Starts the same gallery flow as fileUpload.
     */
    fun ImageUpload() {
        fileUpload()
    }

    private val requestStoragePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val deniedList: List<String> = permissions.filter {
                !it.value
            }.map {
                it.key
            }
            when {
                deniedList.isNotEmpty() -> {
                    onSelectDialogCancelListener.invoke()
                }
                else -> {
                    // ACTION_PICK over external images lets the user choose one picture, and the
                    // result goes to storageResultLauncher.
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    storageResultLauncher.launch(intent)
                }
            }
        }

    private val storageResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without a data URI leaves uploadMessage as it is.
                result.data?.data?.let { selectedImage ->
                    val imageFile =
                        FileUtils.getImageFileFromUri(applicationContext, selectedImage)
                    val imagePath = imageFile?.path
                    handleCameraFilePath(imagePath)
                }
            } else {
                onSelectDialogCancelListener.invoke()
            }
        }

    private fun handleCameraFilePath(cameraFilePath: String?) {
        // The path is stored even when null, replacing any earlier one.
        PreferenceUtils.prefImage = cameraFilePath
        // A path becomes a one-item file URI array; a null path becomes null, which the chooser
        // takes as no selection.
        val selectedImages = cameraFilePath?.let { arrayOf(Uri.fromFile(File(it))) }
        uploadMessage?.let {
            it.onReceiveValue(selectedImages)
            uploadMessage = null
        }
    }

    /**
     * Single-permission launcher for callers of this class. Only a denial is handled here, by
     * cancelling the pending chooser.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                onSelectDialogCancelListener.invoke()
            }
        }

    /**
     * The negative button is added only when negativeBtn is given. Each button runs its callback,
     * and the dialog then closes.
     */
    fun showErrorDialog(
        title: String,
        message: String,
        positiveBtn: String,
        negativeBtn: String? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
    ) {
        val messageView = TextView(this)
        messageView.text = message
        // Padding values are raw pixels, so the spacing does not scale with density.
        messageView.setPadding(40, 40, 40, 0)
        TextViewCompat.setTextAppearance(messageView, R.style.alert_dialog_message_view_style)
        if (negativeBtn == null) {
            androidx.appcompat.app.AlertDialog.Builder(this, R.style.alert_dialog_style).setTitle(title)
                .setView(messageView).setPositiveButton(positiveBtn) { _, _ ->
                    onPositive.invoke()
                }.show()
        } else {
            androidx.appcompat.app.AlertDialog.Builder(this, R.style.alert_dialog_style).setTitle(title)
                .setView(messageView).setPositiveButton(positiveBtn) { _, _ ->
                    onPositive.invoke()
                }.setNegativeButton(negativeBtn) { _, _ ->
                    onNegative.invoke()
                }.show()
        }
    }

    /**
     * Wires three CustomWebView callbacks to UrlHandle. Each ignores a null url and logs a
     * NullPointerException rather than letting it reach the activity.
     */
    fun urlHandle(
        webView: CustomWebView,
        customCommonHeaderView: CustomCommonHeaderView,
        id: Int? = null,
        isClose: Boolean = false,
        cameraPermissionListener: () -> Unit = {}
    ) {
        webView.setUrl = { url ->
            url?.let {
                try {
                    UrlHandle.handleUrlInAppBrowser(
                        it, this@BaseDataBindingActivity, webView, customCommonHeaderView, true, true, isClose, cameraPermissionListener
                    )
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }
            }
        }
        webView.handleBlank = { url ->
            url?.let {
                try {
                    val uri = Uri.parse(url)
                    // Links to this one host leave the app through a VIEW intent; other
                    // blank-target links stay with UrlHandle.
                    if (uri.host == "app.adjust.com") {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else {
                        UrlHandle.handleTargetBlankUrl(it, this@BaseDataBindingActivity, webView, true)
                    }
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }

            }
        }
        webView.pdfUrl = { url ->
            url?.let {
                try {
                    // PDF urls go through the transition handler with isDownload set.
                    UrlHandle.urlHandleTransition(
                        it, this@BaseDataBindingActivity, webView, customCommonHeaderView, isDownload = true
                    )
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }
            }
        }
    }

    /**
     * Requests only when the permission is missing, and the answer comes back in
     * onRequestPermissionsResult under requestCode. When the permission is already granted,
     * nothing is called.
     */
    fun checkPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this, permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Only the first result is read, which matches the one permission that checkPermission
            // asks for.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "許可されました。", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "拒否されました。", Toast.LENGTH_SHORT).show()
            }
        }
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // A denial with this code does nothing.
                permittedListener.invoke()
            }
        }
    }

    /**
     * check force update
     */
    fun checkForceUpdate() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A zero fetch interval makes each call go to the server instead of reusing cached
            // values.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Passing the activity ties the listener to it, and Task listeners scoped to an activity
        // are removed when it stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // The installed version is held here as a string and split on dots like the server
                // value.
                val appVersion = "1.6.0"
                val currentVersionList = appVersion.split('.')
                val serverAppVersion = remoteConfig.getString("android_current_version")
                Log.i(
                    "Firebase Remote Config",
                    "android_current_version : $serverAppVersion"
                )
                val serverAppVersionList = serverAppVersion.split('.')
                try {
                    // Each version is weighted as major × 1,000,000 + minor × 1,000 + revision.
                    // With 1.6.0 installed, a server value of 2.0.0 or 1.7.0 forces an update
                    // (1,006,000 < 1,007,000). A server value of 1.6.2 offers an optional one
                    // (1,006,000 < 1,006,002), and 1.6.0 or lower shows nothing.
                    val currentMajorVer = currentVersionList[0].toInt() * 1000000
                    val currentMinorVer = currentVersionList[1].toInt() * 1000
                    val currentRevisionVer = currentVersionList[2].toInt()
                    val serverMajorVer = serverAppVersionList[0].toInt() * 1000000
                    val serverMinorVer = serverAppVersionList[1].toInt() * 1000
                    val serverRevisionVer = serverAppVersionList[2].toInt()

                    // 強制アップデート
                    if (currentMajorVer < serverMajorVer) {
                        showForceUpdateDialog()
                        return@addOnCompleteListener
                    } else {
                        if (currentMajorVer + currentMinorVer < serverMajorVer + serverMinorVer) {
                            showForceUpdateDialog()
                            return@addOnCompleteListener
                        } else if (currentMajorVer + currentMinorVer + currentRevisionVer < serverMajorVer + serverMinorVer + serverRevisionVer) {
                            showOptionalUpdateDialog()
                            return@addOnCompleteListener
                        }
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric part is logged, and no dialog appears.
                    Log.e("Firebase Remote Config","Error NumberFormatException")
                }
            } else {
                // A failed fetch shows no dialog.
                Log.e("Firebase Remote Config", "Error Fetch failed")
            }
        }
    }

    fun checkMaintenance(callback: (isMaintenance: Boolean) -> Unit) {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val isMaintenanceFlag = remoteConfig.getBoolean("is_maintenance")
                val maintenanceMessage = remoteConfig.getString("maintenance_message")
                Log.i(
                    "Firebase Remote Config",
                    "is_maintenance : $isMaintenanceFlag"
                )

                // The flag is set before the dialog opens, so handleUrlFromPush stops at once.
                if (isMaintenanceFlag) {
                    isMaintenance = true
                    showMaintenanceDialog(maintenanceMessage)
                } else {
                    // The dialog is closed before isMaintenance goes false, because
                    // closeMaintenanceDialog only dismisses while the flag is still true.
                    closeMaintenanceDialog()
                    isMaintenance = false
                }
                // The callback runs only after a successful fetch. On failure, it is not called
                // and isMaintenance keeps its value.
                callback.invoke(isMaintenance)
            } else {
                Log.e("Firebase Remote Config", "Error Fetch failed")
            }
        }
    }

    private fun closeMaintenanceDialog() {
        // isInitialized guards the lateinit field, which stays unset until one of the show methods
        // runs.
        if (this::updateDialog.isInitialized) {
            if (updateDialog.isShowing && isMaintenance) {
                updateDialog.dismiss()
            }
        }
    }

    private fun showForceUpdateDialog() {
        if (this::updateDialog.isInitialized) {
            if (updateDialog.isShowing) {
                return
            }
        }
        val messageView = TextView(this)
        messageView.text = getString(R.string.msg_force_update)
        messageView.setPadding(40, 40, 40, 0)
        TextViewCompat.setTextAppearance(messageView, R.style.alert_dialog_message_view_style)
        updateDialog = AlertDialog.Builder(this, R.style.alert_dialog_style).setView(messageView)
            .setPositiveButton(
                R.string.positive_btn_label_force_update
            ) { _, _ -> }.setCancelable(false).create()
        // the dialog stays open when the button is pressed
        updateDialog.setOnShowListener {
            // getButton only returns the button once the dialog is showing, which is why the
            // handler is attached from the show listener.
            val positiveButton = updateDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.onAvoidDoubleClick {
                openPlayStore()
                // These flags stay set for code elsewhere that reads them, since the dialog does
                // not close here.
                AndroidApplication.isUnShownForceUpDate = true
                isOpenPlayStore = true
                isForce = true
            }
        }
        updateDialog.show()
    }

    private fun showOptionalUpdateDialog() {
        if (this::updateDialog.isInitialized) {
            if (updateDialog.isShowing) {
                return
            }
        }
        val messageView = TextView(this)
        messageView.text = getString(R.string.msg_optional_update)
        messageView.setPadding(40, 40, 40, 0)
        TextViewCompat.setTextAppearance(messageView, R.style.alert_dialog_message_view_style)
        // Not cancelable, with one button that opens the store and then closes the dialog.
        updateDialog = AlertDialog.Builder(this, R.style.alert_dialog_style).setView(messageView)
            .setPositiveButton(
                R.string.positive_btn_label_force_update
            ) { dialog, _ ->
                openPlayStore()
                AndroidApplication.isUnShownForceUpDate = true
                isOpenPlayStore = true
                dialog.dismiss()
            }.setCancelable(false).create()
        updateDialog.show()
    }

    private fun showMaintenanceDialog(message: String) {
        if (this::updateDialog.isInitialized) {
            if (updateDialog.isShowing) {
                return
            }
        }
        val titleView = TextView(this)
        val messageView = TextView(this)
        titleView.text = getString(R.string.maintenance_title)
        // An empty config value falls back to the bundled maintenance message.
        messageView.text =
            if (message == "") getString(R.string.maintenance_message) else message

        titleView.setPadding(40, 40, 40, 20)
        messageView.setPadding(40, 0, 40, 40)
        TextViewCompat.setTextAppearance(titleView, R.style.maintenance_title_style)
        TextViewCompat.setTextAppearance(messageView, R.style.alert_dialog_message_view_style)

        val dialogLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(messageView)
        }

        // Has no buttons and is not cancelable, so only closeMaintenanceDialog removes it.
        updateDialog = AlertDialog.Builder(this, R.style.alert_dialog_style).setView(dialogLayout).setCancelable(false).create()

        updateDialog.show()
    }

    internal fun openPlayStore() {
        // The market URI needs a store app. Without one, the launch throws
        // ActivityNotFoundException and the https page opens in a browser instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.jalberel.mobila_android")
                )
            )
        } catch (ex: android.content.ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalberel.mobila_android")
                )
            )
        }

    }
}
