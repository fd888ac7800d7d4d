/*
 * Holds the single text view of one suggestion row, stored as the row's tag by
 * KeywordCompleteAdapter.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

class KeywordViewHolder
{
	final  KeywordCompleteAdapter owner;

	KeywordViewHolder(KeywordCompleteAdapter keywordcompleteadapter)
	{
		owner = keywordcompleteadapter;
	}

	TextView nameView;
}
