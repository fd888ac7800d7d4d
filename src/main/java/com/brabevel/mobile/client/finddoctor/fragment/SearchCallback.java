/*
 * Receives the search result for a SearchFragment and writes into the fragment's fields directly:
 * the returned list, a new SearchAllAdapter bound to the fragment's ListView, and the empty-prompt
 * choice.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.adapter.SearchAllAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class SearchCallback implements ResultCallback {
	final SearchFragment fragment;
	SearchCallback(SearchFragment f){
		this.fragment=f;
	}
	@Override
	public void callback(int requestId, String ctrType, String url, Object result)  {
		// Runs before any branch, so loadingGone is called on success and on failure alike.
		fragment.loadingGone();
		// Only request id 0 carrying a CommonListResponse counts as the list result; null, another
		// type or another id falls to the else branch.
		if(requestId==0&&result!=null&&(result instanceof CommonListResponse<?>)){
			CommonListResponse<SearchAllBean> allResponse=(CommonListResponse<SearchAllBean>)result;
			fragment.allResults=allResponse.getData();
			fragment.allAdapter=new SearchAllAdapter(fragment.activity,fragment.allResults,fragment.type);
			fragment.listView.setAdapter(fragment.allAdapter);
			fragment.showEmptyPrompt("6.1");
		}else{
			fragment.showEmptyPrompt("6.2");
		}
	}
}
