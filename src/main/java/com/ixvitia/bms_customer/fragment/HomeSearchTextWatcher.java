/*
 * Copies every edit of the home search box into the fragment's searchText at once, then after a
 * quiet period either starts a service search and shows a red cancel icon, or, when the text is
 * empty, restores the olive search icon without searching.
 */
package com.ixvitia.bms_customer.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixvitia.bms_customer.R;

class HomeSearchTextWatcher implements TextWatcher {
  final HomeFragment fragment;

  /**
   * Created on the first text change rather than in the constructor, so it binds to the looper of
   * the thread delivering edits.
   */
  private Handler handler;

  HomeSearchTextWatcher(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.searchText = String.valueOf(s);
    if (handler == null) {
      handler = new Handler();
    }
    // Debounce: only the latest change within 200 ms triggers the search
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Reads the fragment's searchText when the delay ends, not the captured s; typing "a"
            // then "ab" within 200 ms searches once, for "ab".
            if (fragment.searchText.length() > 0) {
              fragment.searchIconTV.setText(R.string.cancel_icon);
              fragment.searchIconTV.setTextColor(fragment.getResources().getColor(R.color.red));
              fragment.activity.searchServices(fragment.searchText);
            } else {
              fragment.searchIconTV.setText(R.string.search_icon);
              fragment.searchIconTV.setTextColor(fragment.getResources().getColor(R.color.bms_olive));
            }
         }
       }
    ,200);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
