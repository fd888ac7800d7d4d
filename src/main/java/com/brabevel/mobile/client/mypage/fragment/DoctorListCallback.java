/*
 * Runs when a doctor collection page request returns and shares page, doctorList,
 * collectionNumText and listView with the fragment and DoctorCollectionRefreshListener. It hides
 * the loading indicator first, sorts the reply into rows, an empty page or a failure, and ends
 * each path with ensureLoadingDialog. Because the listener and the delete callback set page before
 * each load, page here is the page just requested.
 */
package com.brabevel.mobile.client.mypage.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.CollectionDoctorBaseBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * Fills the doctor collection list from one page of results into doctorList and collectionNumText.
 * Failure paths leave an empty list and a count of "0", except a failed request for a later
 * page, which keeps the loaded rows and steps the page counter back.
 */
class DoctorListCallback implements ResultCallback
{
    final DoctorCollectionFragment fragment;
    
    DoctorListCallback(final DoctorCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void callback(final int statusCode, final String statusMsg, final String businessCode, final Object result) {
        this.fragment.loadingGone();
        // A successful reply needs statusCode 0 and a CommonResponse; anything else goes to the
        // two failure branches at the end.
        if (statusCode == 0 && result != null && result instanceof CommonResponse) {
            final CommonResponse professorResponse = (CommonResponse)result;
            if (professorResponse != null && professorResponse.getData() != null) {
                final CollectionDoctorBaseBean collectionDiseaseBean = (CollectionDoctorBaseBean)professorResponse.getData();
                if (collectionDiseaseBean.getList() != null && collectionDiseaseBean.getList().size() > 0) {
                    this.fragment.collectionNumText.setText(new StringBuilder().append(collectionDiseaseBean.getCount()).toString());
                    this.fragment.doctorList.addAll(collectionDiseaseBean.getList());
                    // StringBuilder.append writes the text null for a null count, and this check
                    // shows that as 0 instead.
                    if (new StringBuilder().append(this.fragment.collectionNumText.getText()).toString().equals("null")) {
                        this.fragment.collectionNumText.setText("0");
                    }
                }
                else if (this.fragment.page > 1) {
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                    this.fragment.listView.onRefreshComplete();
                    this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                else if (collectionDiseaseBean.getList() != null && collectionDiseaseBean.getList().size() == 0) {
                    this.fragment.collectionNumText.setText("0");
                    this.fragment.doctorList.clear();
                    this.fragment.ensureLoadingDialog();
                }
                this.fragment.ensureLoadingDialog();
            }
            else {
                this.fragment.collectionNumText.setText("0");
                this.fragment.doctorList.clear();
                this.fragment.ensureLoadingDialog();
            }
        }
        else if (this.fragment.page > 1) {
            // A failed later page keeps the loaded rows and steps back, e.g. page 3 becomes 2, so
            // the next pull-up asks for page 3 again.
            this.fragment.page--;
            this.fragment.ensureLoadingDialog();
        }
        else {
            this.fragment.collectionNumText.setText("0");
            this.fragment.doctorList.clear();
            this.fragment.ensureLoadingDialog();
        }
    }
}
