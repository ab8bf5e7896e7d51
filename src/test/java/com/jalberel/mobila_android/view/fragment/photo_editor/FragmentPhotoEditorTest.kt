/*
 * Robolectric tests that work the photo editor end to end through MainActivity. openEditor opens
 * the My Car page and answers its getImage script with a solid blue photo and a vision result
 * holding one plate box. Each test then works the editor's views with clicks and synthetic
 * touches. Checks read pixels either from a bitmap drawn from the zoomable layout or from the
 * image decoded out of the postImage script the page receives on save. The lateinit fields are set
 * only by openEditor, so a test must call it before it uses them.
 */
package com.jalberel.mobila_android.view.fragment.photo_editor

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.Helper
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.fragment.MyCarFragment
import ja.burhanrashid52.photoeditor.CustomMaskView
import ja.burhanrashid52.photoeditor.utils.HelperSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/** The photo editor as My Car opens it: the page hands [image, vision JSON] to FragmentPhotoEditor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FragmentPhotoEditorTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var myCar: MyCarFragment
    private lateinit var editor: FragmentPhotoEditor
    /**
     * Fill colour of every photo openEditor makes, so any pixel outside a mask, stroke or stamp is
     * expected to read as this.
     */
    private val blue = Color.rgb(0, 0, 255)
    /**
     * Colour the plate mask is expected to paint over the vision box; it is compared with near,
     * not exactly.
     */
    private val plateGrey = Color.rgb(0x80, 0x80, 0x80)

    @Test
    fun opensOnThePageImageMasksThePlateAndPostsTheEditedImage() {
        openEditor()
        // 400 is openEditor's default width, so the preview's drawable carries the page image at
        // its own pixel size.
        assertEquals(400, editor.binding.pevPreview.source.drawable.intrinsicWidth)
        // Right after opening there is one mask, made from the single License plate annotation in
        // the vision JSON.
        assertEquals(1, masks().size)

        val posted = save()
        // no crop option: the image's own 4:3 frame, the plate (x .4-.6, y .6-.7) masked grey
        assertEquals(4 / 3.0, posted.width / posted.height.toDouble(), 0.02)
        // Height times 0.65 and width over 2 give the centre of the plate box, whose range is y .6
        // to .7 and x .4 to .6.
        assertNear(plateGrey, posted.getPixel(posted.width / 2, (posted.height * 0.65).toInt()))
        // A fifth of each side, (80, 60) on a 400x300 image, lies outside the box and keeps the
        // photo's blue.
        assertNear(blue, posted.getPixel(posted.width / 5, posted.height / 5))
        // After saving, no fragment is found under the editor's class name, which is the tag the
        // editor is looked up by.
        assertNull(main.supportFragmentManager.findFragmentByTag(FragmentPhotoEditor::class.java.name))
    }

    @Test
    fun onBothScreensAPortraitPhotosPlateIsMaskedAndALandscapeWiderThanTheAreaSavesWithoutARatio() {
        // The qualifiers are set before openEditor, so the activity it launches gets each screen
        // size in turn.
        listOf("w320dp-h470dp", "w360dp-h780dp").forEach { screen ->
            RuntimeEnvironment.setQualifiers(screen)
            // a 9:16 portrait photo, and a landscape one wider in shape than the default screen's editor area
            listOf(180 to 320, 330 to 300).forEach { (width, height) ->
                openEditor(width, height)
                val source = editor.binding.pevPreview.source
                // mapPoints carries the plate's centre from image pixels into the source view's
                // coordinates through its imageMatrix; for a 180x320 photo the point starts at
                // (90, 208).
                val plate = floatArrayOf(width * 0.5f, height * 0.65f).also { source.imageMatrix.mapPoints(it) }
                // Adding the view's left and top turns the mapped point into a position in the
                // captured layout.
                assertNear(plateGrey, capture().getPixel(source.left + plate[0].toInt(), source.top + plate[1].toInt()))
                // The posted image is not inspected here; the pass only needs saving to reach
                // postImage.
                save()
            }
        }
    }

    @Test
    fun stickerListAddsAMaskAndAStampThatUndoAndRedoStepThrough() {
        openEditor()
        val stickers = editor.binding.ctlShape.rvSticker
        // Six stickers are listed. A childCount above zero shows rows were laid out, which click
        // needs, because it takes a bound view holder.
        assertEquals(6, stickers.adapter!!.itemCount)
        assertTrue(stickers.childCount > 0)
        // Reads the centre pixel of a fresh capture; the checks below expect each new sticker to
        // cover it.
        val centre = { capture().let { it.getPixel(it.width / 2, it.height / 2) } }

        click(stickers, 0)
        // Item 0 adds a second mask, which paints the centre grey.
        assertEquals(2, masks().size)
        assertNear(plateGrey, centre())
        click(stickers, 2)
        assertEquals(3, masks().size)
        // The expected colour is the centre pixel of ic_sticker2 itself, so the stamp from item 2
        // must be drawn on top of the grey mask.
        val stamp = BitmapFactory.decodeResource(app.resources, R.drawable.ic_sticker2).let { it.getPixel(it.width / 2, it.height / 2) }
        assertNear(stamp, centre())

        // Undo takes off only the stamp and uncovers the grey mask from item 0; redo puts the
        // stamp back.
        editor.binding.llPen.ivUndo.performClick()
        assertNear(plateGrey, centre())
        editor.binding.llPen.ivRedo.performClick()
        assertNear(stamp, centre())
    }

    @Test
    fun penDrawsInTheChosenColourAndSizeAndUndoRedoStepThroughStrokes() {
        openEditor()
        // Opens the pen panel through the tab whose content description is the pen string.
        tab(R.string.pen)
        val seek = editor.binding.llPen.customSeekBar
        val size = { editor.binding.pevPreview.brushDrawingView.shape.shapeSize }
        // the pen's bar (1..20, text "10") starts in the middle and its ends give its bounds
        assertEquals(10f, size())
        // touch sends only DOWN and UP at one point, so the bar has to take a tap, not just a
        // drag.
        touch(seek, 0f, seek.height / 2f)
        assertEquals(1f, size())
        touch(seek, seek.width.toFloat(), seek.height / 2f)
        assertEquals(20f, size())
        val colours = editor.binding.llPen.rvColor
        assertEquals(10, colours.adapter!!.itemCount)
        // Picking colour 3 must show that item's mark and leave item 0's mark hidden.
        click(colours, 3)
        assertEquals(View.VISIBLE, mark(colours, 3))
        assertEquals(View.GONE, mark(colours, 0))

        // The stroke at y=40 is drawn a quarter of the way along the bar and the one at y=110 nine
        // tenths along, so the second stroke is the thicker.
        touch(seek, seek.width * 0.25f, seek.height / 2f)
        stroke(40f)
        touch(seek, seek.width * 0.9f, seek.height / 2f)
        stroke(110f)
        // R.color.color4 is the colour item 3 is expected to give the pen.
        val green = app.getColor(R.color.color4)
        // Both runs are measured at x=160, which lies inside each stroke from x=60 to 260.
        val thin = thickness(capture(), 40, green)
        val thick = thickness(capture(), 110, green)
        assertNear(green, capture().getPixel(160, 40))
        // thin must be at least 1 and at most thick minus 10, so the two sizes must draw clearly
        // different widths.
        assertTrue("sizes $thin < $thick", thin in 1..thick - 10)

        // Undo removes only the last stroke, so y=110 turns blue again while y=40 stays green;
        // redo brings it back.
        editor.binding.llPen.ivUndo.performClick()
        assertNear(blue, capture().getPixel(160, 110))
        assertNear(green, capture().getPixel(160, 40))
        editor.binding.llPen.ivRedo.performClick()
        assertNear(green, capture().getPixel(160, 110))
    }

    @Test
    fun cropRatiosSwitchAndTheSavedImageHasTheChosenOne() {
        openEditor()
        tab(R.string.crop)
        val options = editor.binding.ctlOptionCrop
        // Clicking tvBox11 must show the crop body; the ratio checked after saving comes from the
        // first child of tvBox34.
        options.tvBox11.performClick()
        idle()
        assertEquals(View.VISIBLE, editor.binding.bodyCropView.root.visibility)
        options.tvBox34.getChildAt(0).performClick()
        idle()

        val posted = save()
        // 3:4 is 0.75, and a 0.02 slack allows for the pixel rounding of the crop.
        assertEquals(3 / 4.0, posted.width / posted.height.toDouble(), 0.02)
        // the image was zoomed to fill the frame: no empty band at the edges
        assertNear(blue, posted.getPixel(2, 2))
        assertNear(blue, posted.getPixel(posted.width - 3, posted.height - 3))
    }

    @Test
    fun aStampResizesWhileZoomedInMoreThanTwice() {
        openEditor()
        click(editor.binding.ctlShape.rvSticker, 2)
        // capture is called for its drawing pass; its bitmap is not used.
        capture()
        val stamp = masks().last()
        // The stamp's first corner, taking the stamp as 160 pixels centred in its view: half the
        // view's size less 80 on each axis.
        val (x, y) = stamp.width / 2 - 80f to stamp.height / 2 - 80f
        // Zooms the layout 3 times, so each touch below is multiplied by 3 to land on the same
        // stamp point on screen.
        editor.binding.pevPreview.zoomableRelativeLayout.mMatrix.setScale(3f, 3f)
        // the 160-pixel stamp's first corner dragged in by 45 and back by 15 (x3 on screen): 100 wide
        val now = SystemClock.uptimeMillis()
        // A DOWN at the corner, then MOVEs to 15, 30, 45 and back to 30: a net drag of 30 in on
        // each axis, and 100 is 160 less twice 30.
        listOf(0f, 15f, 30f, 45f, 30f).forEachIndexed { i, d ->
            stamp.dispatchTouchEvent(MotionEvent.obtain(now, now, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, 3 * (x + d), 3 * (y + d), 0))
        }
        // With the corner now 30 in and the stamp 100 wide, its far edge is at +130, so a DOWN at
        // +120 must still be taken, which dispatchTouchEvent reports as true.
        assertTrue(stamp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3 * (x + 120), 3 * (y + 120), 0)))
    }

    @Test
    fun cropsKeepAnImmutableSourceCroppedWholeAndTrimAWideOneInWidth() {
        // Copying with isMutable false gives an immutable bitmap; the crop must return a bitmap
        // that is not recycled.
        val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        assertFalse(Helper.cropImage(photo, 300, 400)!!.isRecycled)
        // A 1000x300 image keeps its full height of 300 and is trimmed in width only, to 600.
        val panorama = Helper.cropImageFromAspectRatio(Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888), 100, 200)!!
        assertEquals(600 to 300, panorama.width to panorama.height)
    }

    @Test
    fun closeAsksThenLeavesThePageWithoutAnImage() {
        openEditor()
        // Close raises an AlertDialog, and its positive button confirms leaving.
        editor.binding.ivClose.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val web = shadowOf(myCar.binding.myCarWebView)
        // Leaving without an image is seen as the page being told window.removeQueryParameter()
        // rather than postImage.
        runUntil { web.lastEvaluatedJavascript.takeIf { it == "window.removeQueryParameter()" } }!!
        assertNull(main.supportFragmentManager.findFragmentByTag(FragmentPhotoEditor::class.java.name))
        // the closed editor's subscriptions, and the manager and views they reach, are let go
        val held = HelperSender::class.java.getDeclaredField("listDisposable").apply { isAccessible = true }.get(HelperSender)
        assertEquals(emptyList<Any>(), held)
    }

    @Test
    fun nothingHoldsTheEditorsViewOnceTheMaskIsSetOrTheViewIsGone() {
        openEditor()
        assertEquals(1, masks().size)
        // The layout listener that set the mask has taken itself off the window.
        val observer = editor.requireView().viewTreeObserver
        // The field can be null when no listener was ever added, which orEmpty below covers; mData
        // is the list kept inside it.
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }.get(observer)
        val list = listeners?.let { it.javaClass.getDeclaredField("mData").apply { isAccessible = true }.get(it) as List<*> }.orEmpty()
        // Matching by name prefix also catches listener classes nested in FragmentPhotoEditor,
        // whose names begin with it.
        assertTrue(list.none { it!!.javaClass.name.startsWith(FragmentPhotoEditor::class.java.name) })
        // The view model is taken with the editor as owner, the same owner the editor would use
        // for it.
        val model = ViewModelProvider(editor)[PhotoEditorViewModel::class.java]
        // Detaching destroys the editor's view, after which the model must hold no photoEditor.
        editor.parentFragmentManager.beginTransaction().detach(editor).commitNow()
        assertNull(model.photoEditor)
    }

    private fun openEditor(width: Int = 400, height: Int = 300) {
        PreferenceUtils.prefToken = "token-hanako"
        main = launchMain()
        main.findViewById<View>(R.id.ic_my_car_field)!!.performClick()
        // The lambda gives null until a MyCarFragment is present and resumed.
        myCar = runUntil { main.supportFragmentManager.fragments.filterIsInstance<MyCarFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val web = myCar.binding.myCarWebView
        // A post address with postImageIndex=0 in the visited history must make the page be asked
        // for image 0, as the next line checks.
        web.doUpdateVisitedHistory("https://service.example/mycar/post/?postImageIndex=0", null)
        assertEquals("window.getImage(\"0\")", shadowOf(web).lastEvaluatedJavascript)
        // the page answers with an image (400x300 unless given) and its vision result, as JSON.stringify gives them
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }
        // Saved as JPEG at quality 100; a flat colour loses little, and near's tolerance covers
        // the rest.
        val jpeg = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        // The box covers x 160..240 and y 180..210 in a 400x300 photo.
        val vision = """{"localizedObjectAnnotations":[{"name":"License plate","boundingPoly":{"normalizedVertices":""" +
            """[{"x":0.4,"y":0.6},{"x":0.6,"y":0.6},{"x":0.6,"y":0.7},{"x":0.4,"y":0.7}]}}]}"""
        // The reply goes to the callback of the last evaluated script, the getImage call, as a
        // JSON array of a data URL without line breaks (NO_WRAP) and the vision object.
        shadowOf(web).lastEvaluatedJavascriptCallback
            .onReceiveValue("""["data:image/jpeg;base64,${Base64.encodeToString(jpeg, Base64.NO_WRAP)}",$vision]""")
        // The nullable cast lets the lambda give null until a fragment with the editor's class
        // name as tag exists.
        editor = runUntil { main.supportFragmentManager.findFragmentByTag(FragmentPhotoEditor::class.java.name) as FragmentPhotoEditor? }!!
        idle()
    }

    /** Saves with ✓ and returns the image the editor posts back to the My Car page. */
    private fun save(): Bitmap {
        // Media permissions are granted on the application's shadow before the tap, so the save
        // path runs with them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        editor.binding.ivDone.performClick()
        val web = shadowOf(myCar.binding.myCarWebView)
        // The lambda gives null until the last script is a postImage for index 0.
        val script = runUntil { web.lastEvaluatedJavascript.takeIf { it.startsWith("window.postImage('0'") } }!!
        // The payload is taken between "base64," and the next backtick, which ends the script's
        // string.
        val bytes = Base64.decode(script.substringAfter("base64,").substringBefore("`"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Every CustomMaskView anywhere below the zoomable layout, found through all().
     */
    private fun masks() = editor.binding.pevPreview.zoomableRelativeLayout.all().filterIsInstance<CustomMaskView>()

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun capture(): Bitmap {
        val layout = editor.binding.pevPreview.zoomableRelativeLayout
        // Drawn at the layout's own size, so pixel coordinates here are relative to the zoomable
        // layout, not the screen.
        return Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888).also { layout.draw(Canvas(it)) }
    }

    private fun tab(description: Int) {
        val found = ArrayList<View>()
        editor.binding.llTab.root.findViewsWithText(found, app.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // single() throws unless exactly one view in the tab bar has that content description.
        found.single().performClick()
        idle()
    }

    private fun click(list: RecyclerView, position: Int) {
        // Throws on !! when no view holder is bound at the position, for example when the row is
        // off screen.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun mark(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(1).visibility

    private fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // DOWN and UP at one point and one timestamp make a tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0))
        }
    }

    /** A finger stroke across the preview at height y. */
    private fun stroke(y: Float) {
        val view = editor.binding.pevPreview
        val now = SystemClock.uptimeMillis()
        // Starts at x=60 and moves right to 260, so x=160, used by the checks, lies mid-stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60f, y, 0))
        listOf(100f, 160f, 220f, 260f).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, it, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 260f, y, 0))
        idle()
    }

    /** Height of the run of [colour] through (160, y). */
    private fun thickness(bitmap: Bitmap, y: Int, colour: Int): Int {
        var top = y
        var bottom = y
        // Steps up and down from (160, y) while pixels stay near the colour; getPixel throws if
        // the run reaches the bitmap's edge.
        while (near(colour, bitmap.getPixel(160, top - 1))) top--
        while (near(colour, bitmap.getPixel(160, bottom + 1))) bottom++
        return bottom - top + 1
    }

    private fun near(expected: Int, actual: Int) =
        listOf(Color::red, Color::green, Color::blue).all { abs(it(expected) - it(actual)) <= 12 }

    private fun assertNear(expected: Int, actual: Int) {
        assertTrue("expected #${Integer.toHexString(expected)} got #${Integer.toHexString(actual)}", near(expected, actual))
    }
}
