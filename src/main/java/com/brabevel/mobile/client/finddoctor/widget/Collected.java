/*
 * Toggles the collected state of one item shown in a TextView, and starts the server call as soon
 * as the object is built. Collecte checks for a network, then sends GetCollectionRequest with the
 * item's id and type. On a status of "0" the callback flips the view: a selected view becomes
 * unselected with the collect prompt text, and an unselected one becomes selected with the
 * collected text, each with a toast. Any other reply leaves the view unchanged and shows a failure
 * toast.
 */
package com.brabevel.mobile.client.finddoctor.widget;

import android.content.Context;
import android.widget.TextView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.http.GetCollectionRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 收藏模块
 */
public class Collected {

    private Context mContext;

    private String mId, mType;

    TextView mView;

    /**
     * Creating an instance is the whole API. The constructor stores its arguments and sends the
     * request at once, so mView must be non-null when the callback runs, since the callback reads
     * and changes it.
     */
    public Collected(Context context, String id, String type, TextView view) {
        this.mContext = context;
        this.mId = id;
        this.mType = type;
        this.mView = view;
        Collecte();
    }

    /**
     * 收藏
     */
    private void Collecte() {
        // Without a network no request is sent and the view stays as it is; only the no-network
        // toast is shown.
        if (NetworkMonitor.isNetworkAvailable()) {
            new GetCollectionRequest(mContext, new ResultCallback() {
                @Override
                public void callback(int resultCode, String callbackId, String params,
                        Object responseData) {
                    // instanceof is also false for null, so any reply that is not a CommonResponse
                    // shows the failure toast.
                    if (responseData != null && responseData instanceof CommonResponse) {
                        CommonResponse commonResponse = (CommonResponse) responseData;
                        if ("0".equals(commonResponse.getStatus())) {
                            // The view's selected flag is the only record here of whether the item
                            // is collected. The same request serves both to add and to remove, and
                            // success is applied by flipping that flag.
                            if (mView.isSelected()) {
                                mView.setSelected(false);
                                mView.setText(R.string.my_page_collection_prompt);
                                YYToast.showNormalShortToast(R.string.collection_is_cancle);
                            } else {
                                mView.setSelected(true);
                                YYToast.showNormalShortToast(R.string.collection_is_success);
                                mView.setText(R.string.have_collection_title);
                            }
                        } else {
                            YYToast.showNormalShortToast(R.string.collection_is_fail);
                        }
                    } else {
                        YYToast.showNormalShortToast(R.string.collection_is_fail);
                    }
                }
            }).execute(new CommonDynamicHttpBaseParameter(RequestParams.typedIdParams(mId, mType)).build(),
                    false);

        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_prompt);
        }
    }

}
