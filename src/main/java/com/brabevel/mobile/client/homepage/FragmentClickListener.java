/*
 * Click listener that BaseHomepageFragment attaches to its placeholder button, holding a reference
 * to that fragment.
 */
package com.brabevel.mobile.client.homepage;

import android.view.View;

class FragmentClickListener implements View.OnClickListener {

  final BaseHomepageFragment fragment;

  FragmentClickListener(BaseHomepageFragment baseHomepageFragment) {
    this.fragment = baseHomepageFragment;
  }

  @Override
  public void onClick(View v) {
  }

}
