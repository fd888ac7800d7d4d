/*
 * Declares the callback that receives a link's text when that link is clicked.
 */
package com.brabevel.mobile.core.widget.linkbuilder;

/**
 * TextView 中可点击的一段文字。
 */
public class Link {

    public interface OnClickListener {
        void onClick(String clickedText);
    }
}
