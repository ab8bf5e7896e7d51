/*
 * Shows an image, received as a Base64 string in the arguments, in a photo editor preview, lets
 * the user pick a crop shape, and on confirmation posts the cropped result as Base64 on the event
 * bus before leaving the screen. After the view is created, initView builds the editor and stores
 * it in the view model, getImage decodes the image and adds a mask to that editor, and listener
 * wires the crop option, the done button and view model events. The decoded image's width and
 * height, recorded once the mask is set, are later used to fit the image into a custom crop frame.
 */
package com.jalberel.mobila_android.view.fragment.photo_editor

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentPhotoEditorBinding
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.Helper
import com.jalberel.mobila_android.utils.ImageHelper
import com.jalberel.mobila_android.utils.onAvoidDoubleClick
import com.jalberel.mobila_android.view.fragment.BaseFragment

import ja.burhanrashid52.photoeditor.PhotoEditor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Argument key for the Base64 image; initView reads it and falls back to an empty string when it
 * is missing.
 */
private const val ARGS_IMAGE_BASE_64_KEY = "ARGS_IMAGE_BASE_64_KEY"

class FragmentPhotoEditor : BaseFragment<FragmentPhotoEditorBinding>() {
    private val viewModel: PhotoEditorViewModel by viewModels()
    /**
     * Guards the one-time mask setup in getImage's layout listener, so layout passes after the
     * first successful one do nothing.
     */
    private var isMasked = false
    /**
     * Dimensions of the decoded bitmap, zero until the mask is set, read when scaling the image
     * into a custom crop frame.
     */
    private var mOriginalHeight = 0
    private var mOriginalWidth = 0

    private var mImageData: String = ""

    /**
     * The success lambda handed to Helper's permission handler runs the save-and-crop step; when
     * it is called is decided by that handler.
     */
    private val launcherPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            with(Helper) { result.handelResultRequestPermission(this@FragmentPhotoEditor, {
                displayImageAfterCropAndSave()
            }) }
        }

    /**
     * Saves the edited image through the view model, and does nothing if the saved bitmap is null.
     * A normal crop uses the zoom layout's crop size, passing index 1 before index 0; any other
     * option crops to the crop frame's height and width. A successful crop starts the back
     * transition and posts the Base64 result, while a null crop posts nothing, and the helpers
     * report errors through showToast.
     */
    private fun displayImageAfterCropAndSave() {
        viewModel.saveImage { bitmap ->
            bitmap?.let {
                if (viewModel.optionCrop.value == OptionCrop.TYPE_NORMAL) {
                    val ratio = binding.pevPreview.zoomableRelativeLayout.getCropSize()

                    val data: Bitmap? =
                        Helper.cropImageFromAspectRatio(bitmap, ratio[1], ratio[0], ::showToast)
                    data?.let {
                        lifecycleScope.launch {
                            viewModel.onBackScreenTransition()
                            EventBus.post(CoroutineEvent.SetPostImage(ImageHelper.convertBitmapToBase64(it)))
                        }
                    }
                } else {
                    val crop = Helper.cropImage(
                        bitmap,
                        binding.bodyCropView.vCrop.height,
                        binding.bodyCropView.vCrop.width,
                        ::showToast
                    )
                    crop?.let {
                        lifecycleScope.launch {
                            viewModel.onBackScreenTransition()
                            EventBus.post(CoroutineEvent.SetPostImage(ImageHelper.convertBitmapToBase64(it)))
                        }
                    }
                    // The option is reset even when cropping failed, which makes the observer in
                    // listener restore the default mark.
                    viewModel.optionCrop.value = OptionCrop.TYPE_NORMAL
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the activity to portrait while this fragment exists.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhotoEditorBinding {
        return DataBindingUtil.inflate<FragmentPhotoEditorBinding>(
            layoutInflater, R.layout.fragment_photo_editor, container, false
        ).apply {
            // Lets the data-binding layout observe LiveData for as long as the view lives.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentPhotoEditorBinding,
        savedInstanceState: Bundle?
    ) {
        mImageData = arguments?.getString(ARGS_IMAGE_BASE_64_KEY).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: getImage adds its mask to the editor that initView creates, and listener
        // reads binding views that initView prepares.
        viewModel.viewModelScope.launch {
            initView()
            getImage()
            listener()
        }
    }

    /**
     * The decode callback posts to the preview so the bitmap is set on its view's queue. The mask
     * needs the view's measured size, so it waits for a layout pass with a nonzero width.
     */
    private suspend fun getImage() {
        ImageHelper.convertImageDataAndGetPoint(mImageData) { result ->
            binding.pevPreview.source.post {
                binding.pevPreview.source.setImageBitmap(result.first)
                // Kept in a variable so that it can remove itself once the mask is set.
                lateinit var onLayout: ViewTreeObserver.OnGlobalLayoutListener
                onLayout = ViewTreeObserver.OnGlobalLayoutListener {
                    if (isMasked.not() && binding.pevPreview.source.width > 0) {
                        binding.pevPreview.zoomableRelativeLayout.resetZoom()
                        val points = ImageHelper.convertRectToPointF(
                            requireContext(),
                            result.second,
                            result.first,
                            binding.pevPreview.source
                        )
                        mOriginalWidth = result.first.width
                        mOriginalHeight = result.first.height
                        // When no points are produced, no mask is added, but the flag is still set
                        // and the listener removed, so there is no retry.
                        points?.let { viewModel.photoEditor?.addMask(it) }
                        isMasked = true
                        binding.pevPreview.source.viewTreeObserver.removeOnGlobalLayoutListener(onLayout)
                    }
                }
                binding.pevPreview.source.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
            }
        }
    }

    private fun listener() {
        // Each crop option change rebuilds the mask overlay; the option's value is the dimension
        // ratio string.
        viewModel.optionCrop.observe(viewLifecycleOwner) { ratio ->
            val ratioString = ratio.value

            // In normal mode the default mark is drawn from the current sizes of the four mask
            // views.
            if (ratio == OptionCrop.TYPE_NORMAL) {
                binding.pevPreview.zoomableRelativeLayout.resetZoom()
                binding.pevPreview.updateMarkSize(
                    shouldDrawDefaultMark = true,
                    topHeight = binding.pevPreview.topMaskView.height,
                    bottomHeight = binding.pevPreview.bottomMaskView.height,
                    leftWidth = binding.pevPreview.leftMaskView.width,
                    rightWidth = binding.pevPreview.rightMaskView.width
                )
            } else {
                // Cloning, editing and reapplying the constraint set changes only the crop frame's
                // dimension ratio.
                val set = ConstraintSet()
                set.clone(binding.bodyCropView.ctlGroup)
                set.setDimensionRatio(R.id.vCrop, ratioString)
                set.applyTo(binding.bodyCropView.ctlGroup)

                // The nested posts wait for the new constraints to lay out, so the top and bottom
                // background heights and the crop frame size are final before the mark is resized
                // and the image is fitted.
                binding.bodyCropView.ctlGroup.post {
                    binding.pevPreview.source.post {
                        binding.pevPreview.updateMarkSize(
                            shouldDrawDefaultMark = false,
                            topHeight = binding.bodyCropView.bgTop.height,
                            bottomHeight = binding.bodyCropView.bgBottom.height,
                            leftWidth = 0,
                            rightWidth = 0
                        )
                        binding.pevPreview.zoomableRelativeLayout.resetZoom()
                        binding.pevPreview.zoomableRelativeLayout.scaleImageFitFrame(
                            vCrop = binding.bodyCropView.vCrop,
                            imgWidth = mOriginalWidth,
                            imgHeight = mOriginalHeight,
                            view = binding.pevPreview.source
                        )
                    }
                }
            }
        }

        // The save flow starts only after the permission request returns.
        binding.ivDone.onAvoidDoubleClick {
            launcherPermission.launch(
                PERMISSION_READ_AND_WRITE.toTypedArray()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a new event cancels any handler still running for the previous
            // one. Any event not matched above pops the back stack. The collector ends with this
            // view.
            viewModel.eventReceiver.collectLatest { event ->
                when (event) {
                    is AppEvent.OnOpenAlertDialog -> {
                        with(Helper) { this@FragmentPhotoEditor.showAlertDialog(event.data) }
                    }

                    is AppEvent.ShowToast -> showToast(event.res)
                    else -> activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }

    /**
     * Sets a black status bar, binds the view model, and builds the editor on the preview with
     * text that can be pinch-scaled.
     */
    private fun initView() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.black)
        binding.vm = viewModel
        viewModel.photoEditor = PhotoEditor.Builder(requireContext(), binding.pevPreview)
            .setPinchTextScalable(true)
            .build()
    }

    /**
     * Long toast for a string resource; it needs an attached context.
     */
    private fun showToast(@StringRes res: Int) {
        Toast.makeText(requireContext(), getString(res), Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // The preview is disposed while the binding is still available, before the base class
        // tears it down. The view model outlives the view, so it lets go of the editor built on it.
        binding.pevPreview.dispose()
        viewModel.photoEditor = null
        super.onDestroyView()
    }

    companion object {
        /**
         * From API 33 the media-read permissions are requested, and on earlier versions the
         * external storage read and write permissions are requested.
         */
        private val PERMISSION_READ_AND_WRITE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }
}
