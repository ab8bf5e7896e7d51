/*
 * Holds the state of the photo editing screen and passes user actions to a PhotoEditor that the
 * view assigns later. Until an editor is assigned, every editor call does nothing because each one
 * goes through a safe call. One ShapeBuilder carries the current shape colour and size, and every
 * change to it is re-applied to the editor with setShape. The selected tab and crop option live in
 * LiveData for the layout to observe. One-off actions such as going back and opening alerts are
 * sent through a channel that is exposed as a flow.
 */
package com.jalberel.mobila_android.view.fragment.photo_editor

import android.app.Application
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.adapter.AdapterColor
import com.jalberel.mobila_android.adapter.AdapterSticker
import com.jalberel.mobila_android.adapter.action.IActionRecycler
import com.jalberel.mobila_android.models.ColorPicker
import com.jalberel.mobila_android.models.DialogData
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.view.custom.CustomSeekBar
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PhotoEditorViewModel(application: Application) : AndroidViewModel(application),
    OnPhotoEditorListener, CustomSeekBar.Property {

    /**
     * Assigning an editor wires it up: this view model becomes its listener, the shared
     * shapeBuilder is applied, zoom is enabled and brush mode starts switched off.
     */
    var photoEditor: PhotoEditor? = null
        set(value) {
            field = value
            value?.setOnPhotoEditorListener(this)
            value?.setShape(shapeBuilder)
            value?.setIsZoomImage(true)
            value?.setBrushDrawingMode(false)
        }

    /**
     * Shared by the colour listener and onValueChange, and the editor sees a change only after
     * setShape is called again with it.
     */
    private val shapeBuilder = ShapeBuilder()
    /**
     * An unbuffered channel, so send suspends until a collector takes the event; this is why every
     * send is launched in viewModelScope.
     */
    private val evenSender = Channel<AppEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and conflate lets a slow collector
     * skip to the latest event.
     */
    val eventReceiver = evenSender.receiveAsFlow().conflate()
    val optionCrop = MutableLiveData(OptionCrop.TYPE_NORMAL)
    /**
     * Lazy, so the adapter is built on first access after listenerSticker has been set; an eager
     * initialiser here would read a null field, because properties initialise in declaration
     * order.
     */
    val adapterSticker by lazy {
        AdapterSticker(listenerSticker)
    }
    val adapterColor by lazy {
        AdapterColor(
            application,
            listenerColor
        )
    }
    val tabIndex = MutableLiveData(TabIndex.SHAPE)

    /**
     * Position 0 adds a mask. Any other position first clears the helper box around the current
     * item, then adds the bitmap as a new image.
     */
    private val listenerSticker: IActionRecycler<Bitmap> =
        object : IActionRecycler<Bitmap> {
            override fun onClick(data: Bitmap, position: Int?, callback: (() -> Unit)?) {
                // The first item adds a mask instead of a sticker image
                if (position == 0) {
                    photoEditor?.addMask()
                } else {
                    photoEditor?.clearHelperBox()
                    photoEditor?.addImage(data)
                }
            }
        }

    private val listenerColor: IActionRecycler<ColorPicker> =
        object : IActionRecycler<ColorPicker> {
            // Marks the tapped colour as selected, makes it the shape colour and re-applies the
            // builder, then calls reload so the adapter can redraw.
            override fun onClick(data: ColorPicker, position: Int?, reload: (() -> Unit)?) {
                data?.let {
                    data.status = true
                    shapeBuilder.withShapeColor(application.getColor(data.color))
                    photoEditor?.setShape(shapeBuilder)
                }
                reload?.invoke()
            }
        }

    init {
        // These defaults hold until the user picks a colour or moves the seek bar.
        shapeBuilder.withShapeColor(application.getColor(R.color.color1))
        shapeBuilder.withShapeSize(4f)
    }

    /**
     * The tab LiveData updates even with no editor attached. PEN turns on the brush with moving
     * off, CROP turns on moving with the brush off, and every other tab, SHAPE included, enables
     * mask or stamp selection.
     */
    fun tabOnClick(index: TabIndex) {
        tabIndex.value = index
        photoEditor?.let {
            when (index) {
                TabIndex.PEN -> {
                    it.setBrushDrawingMode(true)
                    photoEditor?.clearHelperBox()
                    it.setIsSelectedMaskOrStamp(false)
                    photoEditor?.setIsMove(false)
                }
                TabIndex.CROP -> {
                    it.setBrushDrawingMode(false)
                    photoEditor?.clearHelperBox()
                    it.setIsSelectedMaskOrStamp(false)
                    photoEditor?.setIsMove(true)
                }
                else -> {
                    it.setBrushDrawingMode(false)
                    it.setIsSelectedMaskOrStamp(true)
                    photoEditor?.setIsMove(false)
                }
            }
        }
    }

    fun resetZoom() {
        photoEditor?.resetZoom()
    }

    /**
     * Any tab other than PEN and SHAPE gets the crop label.
     */
    fun getTitle(tabIndex: TabIndex): Int {
        return when (tabIndex) {
            TabIndex.PEN -> R.string.lbl_pen
            TabIndex.SHAPE -> R.string.lbl_mask_tamp
            else -> R.string.lbl_crop
        }
    }

    /**
     * Works as a toggle: choosing a different option selects it, and choosing the active option
     * again returns to TYPE_NORMAL.
     */
    fun optionCropChange(option: OptionCrop) {
        if (optionCrop.value != option) {
            optionCrop.value = option
        } else {
            optionCrop.value = OptionCrop.TYPE_NORMAL
        }
    }

    /**
     * Returns VISIBLE only when the chosen option is not TYPE_NORMAL.
     */
    fun isVisibleBodyCrop(tabIndex: TabIndex, option: OptionCrop): Int {
        return if (option.value != null && option != OptionCrop.TYPE_NORMAL) View.VISIBLE else View.GONE
    }

    fun isCropSelected(currentCrop: OptionCrop, option: OptionCrop): Boolean {
        return currentCrop == option
    }

    override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {

    }

    override fun onStartViewChangeListener(viewType: ViewType?) {

    }

    override fun onStopViewChangeListener(viewType: ViewType?) {

    }

    override fun onTouchSourceImage(event: MotionEvent?) {

    }

    override fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int) {

    }

    /**
     * Returns null when no editor is attached, otherwise the editor's own result; redo works the
     * same way.
     */
    fun undo(): Boolean? {
        return photoEditor?.undo()
    }

    fun redo(): Boolean? {
        return photoEditor?.redo()
    }

    /**
     * Only the confirm action acts: in one coroutine it sends OnBackScreen and then posts
     * RemoveQueryParameter. The cancel action is empty.
     */
    fun onClickClose() {
        openAlertDialog(
            DialogData(
                getString(R.string.lbl_title_close_editing_dialog),
                getString(R.string.lbl_message_close_editing_dialog),
                true,
                getString(R.string.lbl_cancel_close_editing_dialog),
                getString(R.string.lbl_oke_close_editing_dialog),
                {
                    viewModelScope.launch {
                        evenSender.send(AppEvent.OnBackScreen)
                        EventBus.post(CoroutineEvent.RemoveQueryParameter())
                    }
                },
                {}
            )
        )
    }

    fun removeCurrentViewSticker() {
        photoEditor?.removeCurrentGraphicSticker()
    }

    /**
     * Turns off the brush, the helper box and the selection before rendering. On success the
     * callback gets the bitmap. On failure an alert is sent and the callback is not called. With
     * no editor attached, neither happens.
     */
    fun saveImage(callback: (Bitmap?) -> Unit) {
        val saveSettings = SaveSettings.Builder()
            .setClearViewsEnabled(true)
            .setTransparencyEnabled(true)
            .build()
        photoEditor?.setBrushDrawingMode(false)
        photoEditor?.clearHelperBox()
        photoEditor?.setIsSelectedMaskOrStamp(false)
        photoEditor?.saveAsBitmap(saveSettings, object : OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap?) {
                callback(saveBitmap)
            }

            override fun onFailure(e: java.lang.Exception?) {
                openAlertDialog(
                    DialogData(
                        getString(R.string.lbl_save_file),
                        getString(R.string.lbl_save_file_exception),
                        lblOke = getString(R.string.lbl_oke_close_editing_dialog)
                    )
                )
            }
        })
    }

    fun onBackScreenTransition() = viewModelScope.launch {
        evenSender.send(AppEvent.OnBackScreen)
    }

    /**
     * Called by the seek bar, and the value becomes the shape size directly, e.g. 12 gives 12f.
     */
    override fun onValueChange(value: Int) {
        shapeBuilder.withShapeSize(value.toFloat())
        photoEditor?.setShape(shapeBuilder)
    }

    private fun getString(res: Int): String {
        return getApplication<Application>().getString(res)
    }

    /**
     * Only sends the DialogData; showing the dialog is left to whoever collects eventReceiver.
     */
    private fun openAlertDialog(data: DialogData) = viewModelScope.launch {
        evenSender.send(AppEvent.OnOpenAlertDialog(data))
    }

    private fun showToast(res: Int) = viewModelScope.launch {
        evenSender.send(AppEvent.ShowToast(res))
    }

    /**
     * Clears the editor's added views, then drops the reference; the setter's safe calls do
     * nothing for null.
     */
    override fun onCleared() {
        photoEditor?.clearAllViews()
        photoEditor = null
        super.onCleared()
    }
}
