/*
 * Inflates each layout listed in R.layout through its generated binding class, which it finds by
 * turning the layout's name into a class name. Data-binding layouts first get the variables the
 * adapters and the photo editor set, then their bindings are executed, and DataBindingUtil's own
 * inflate must map to the same class. Each root is then measured and laid out at 1080×1920, and
 * every public field of the binding must hold a view.
 */
package com.jalberel.mobila_android.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.BR
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.fragment.photo_editor.PhotoEditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class LayoutsTest : AppTest() {

    /** Every layout of R.layout inflates through its binding class, with each bound view found. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.app_theme))
        val layouts = R.layout::class.java.fields
        // Pins the layout count, so adding or removing a layout means updating 36.
        assertEquals(36, layouts.size)
        for (layout in layouts) {
            // For example, a layout named activity_main becomes ActivityMainBinding.
            val name = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Binding classes are looked up in this test's own package,
            // com.jalberel.mobila_android.databinding.
            val type = Class.forName("${javaClass.`package`!!.name}.$name")
            // Calls the static inflate(LayoutInflater), which is why the receiver is null.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            val root: View = (binding as ViewBinding).root
            if (binding is ViewDataBinding) {
                // the variables the adapters and the photo editor set before binding
                binding.setVariable(BR.vm, PhotoEditorViewModel(app))
                // setVariable returns false for a variable the layout does not declare, so each
                // layout takes only the ones it uses.
                binding.setVariable(BR.color, R.color.color1)
                binding.setVariable(BR.isVisible, true)
                binding.setVariable(BR.icon, R.drawable.ic_sticker0)
                binding.executePendingBindings()
                // DataBindingUtil can return an implementation class generated for the layout. Its
                // superclass must be the binding class named after the layout.
                val mapped = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
                assertEquals(name, type, mapped.javaClass.superclass)
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // Checks every public field through reflection, and names the failing one as
            // Binding.field.
            type.fields.forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
