/*
 * An image view clipped to a circle: the bg_circle background supplies the outline, clipToOutline
 * crops the image to it, and CENTER_CROP fills that shape. An optional drawable read from the
 * view's XML attributes becomes the image at construction.
 */
package com.renmerel.view.circle

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.zentelin.focus.R

import app.ads.AdResourceHolder

class CircleImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    var attrDrawable: Drawable? = null

    init {
        this.outlineProvider = ViewOutlineProvider.BACKGROUND
        this.clipToOutline = true
        this.setBackgroundResource(R.drawable.bg_circle)
        this.scaleType = ImageView.ScaleType.CENTER_CROP

        // Index 0 of the styled array is the drawable; attrDrawable stays null when the attribute
        // is absent, and recycle releases the array once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, AdResourceHolder.CircleImageView, 0, 0)
        attrDrawable = typedArray.getDrawable(0)
        typedArray.recycle()

        attrDrawable?.let {
            this.setImageDrawable(it)
        }
    }

    // Keeps the view square, sized by the smaller of the two measured sides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure spec modes are ignored, so a 300 x 200 spec gives a 200 x 200 view.
        val min = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(min, min)
    }
}
