/*
 * Binds a list of SearchItemBean results to list rows and picks one of four row layouts from the
 * type string set at construction. Type "1" shows a name with hospital and doctor counts, "2" a
 * ranked hospital row, "3" a ranked doctor row with avatar and booking marker, and "4" a
 * hospital-and-faculty row. The four-argument constructor adds a rank mode, TYPE_ADAPTER_RANK or
 * TYPE_ADAPTER_OTHER, which decides which rank, city, special and booking views show in layouts
 * "2" and "3". getView derives each row's rank as position plus one, stamps the bean with the
 * adapter type, and reuses inflated views through a ViewHolder kept in the view tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class SearchAllListItemAdapter extends BaseAdapter {
    private  String TAG = SearchAllListItemAdapter.class.getSimpleName();
    private  Context mContext;
    /**
     * The constructor stores the caller's list by reference, so the caller's later changes to it
     * show once the adapter is told the data changed.
     */
    private List<SearchItemBean> mBeanList;
    /**
     * Row kind, one of "1" to "4"; any other value goes to the default branch and inflates
     * nothing. It is assigned only in the constructors, so all rows of one adapter use one layout.
     * That is what lets getView cast a recycled view's tag to a ViewHolder filled for that layout,
     * with no getViewTypeCount override.
     */
    private String mType;
    /**
     * Rank-mode values for the four-argument constructor: TYPE_ADAPTER_OTHER hides the rank
     * layout, and TYPE_ADAPTER_RANK shows it along with the booking view on hospital rows.
     */
    public static int TYPE_ADAPTER_OTHER=1;
    public static int TYPE_ADAPTER_RANK=2;
    /**
     * Defaults to TYPE_ADAPTER_OTHER, so the three-argument constructor gives plain rows. A value
     * that is neither constant matches no branch, and the affected views keep whatever visibility
     * the layout or a recycled row left them.
     */
    private int mRankType=TYPE_ADAPTER_OTHER;
    /**
     * The list may be null; getCount then reports zero, so getView is never asked for a row.
     */
    public SearchAllListItemAdapter(Context context, List<SearchItemBean> diseaseTagBeanList, String type) {
        mContext =context;
        mBeanList = diseaseTagBeanList;
        mType=type;
    }
    public SearchAllListItemAdapter(Context context, List<SearchItemBean> diseaseTagBeanList, String type,int rankType) {
        mContext =context;
        mBeanList = diseaseTagBeanList;
        mType=type;
        mRankType=rankType;
    }
    @Override
    public int getCount() {
        return mBeanList !=null?mBeanList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position at or past the end instead of throwing.
        return mBeanList !=null&&position<mBeanList.size()? mBeanList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // One-based rank shown on the row: position 0 gives rank 1, and position 3 gives rank 4.
        int mRank=position+1;
        // The list has no null check here because the list view asks only for positions below
        // getCount, which is zero for a null list.
        SearchItemBean bean=mBeanList.get(position);
        // Stamps the adapter's type onto the caller's bean object, so code that later reads that
        // same bean sees which kind of row it came from. Beans that were never drawn are not
        // stamped.
        bean.setType(mType);
        // A switch on a String compares with equals, so a null mType throws here.
        switch (mType) {
            case "1":
                // Inflates and looks up child views only for a fresh row. A recycled row brings
                // its holder in the tag, which avoids repeating the findViewById calls.
                if(convertView==null){
                    viewHolder=new ViewHolder();
                    convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease,parent,false);
                    viewHolder.mTitleNameTv = (TextView) convertView.findViewById(R.id.id_disease_name_tv);
                    viewHolder.mHospitalNoTv = (TextView) convertView.findViewById(R.id.id_disease_hospital_num_tv);
                    viewHolder. mTDoctorNoTv = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder=(ViewHolder)convertView.getTag();
                }

                viewHolder.mTitleNameTv.setText(bean.getName());
                viewHolder.mHospitalNoTv.setText(String.format(mContext.getResources().getString(R.string.search_disease_hospital_num),bean.getHospitalCount()));
                viewHolder.mTDoctorNoTv.setText(String.format(mContext.getResources().getString(R.string.search_disease_doctor_num),bean.getDoctorCount()));

                break;
            case "2":
                if(convertView==null){
                    viewHolder=new ViewHolder();
                    convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease_goodhospital,parent,false);
                    viewHolder. mTitleNameTv = (TextView) convertView.findViewById(R.id.id_hospital_name_tv);
                    viewHolder.mHospitalGreadeTv = (TextView) convertView.findViewById(R.id.id_hospital_grade_tv);
                    viewHolder.mTDoctorNoTv = (TextView) convertView.findViewById(R.id.id_hospital_doctornum_tv);
                    viewHolder.mStatisfaTv = (TextView) convertView.findViewById(R.id.id_hospital_manyidu_tv);
                    viewHolder.mCityTv = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
                    viewHolder.mSpecialTv = (TextView) convertView.findViewById(R.id.id_special_faculty_tv);

                    viewHolder.mRankLayout = (LinearLayout) convertView.findViewById(R.id.id_doctor_rank_layout);
                    viewHolder.mRankIv = (ImageView) convertView.findViewById(R.id.id_doctor_rank_iv);
                    viewHolder.mRankTv = (TextView) convertView.findViewById(R.id.id_doctor_rank_tv);
                    viewHolder.mIsBookingTv = (TextView) convertView.findViewById(R.id.id_search_hospital_item_can_regist_bt);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder=(ViewHolder)convertView.getTag();
                }
                // Runs before the rank fields are filled, so in plain mode the whole rank layout
                // is GONE even though its icon and text are still set.
                showViewByType(viewHolder);
                // Only the first three rows get the rank icon: rank 3 (position 2) shows it and
                // rank 4 hides it. Both branches set visibility, so a recycled top-three row does
                // not keep its icon.
                if(mRank<=3){
                    viewHolder.mRankIv.setVisibility(View.VISIBLE);
                } else{
                    viewHolder.mRankIv.setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps the line's space, so the row's height does not
                // depend on whether a feature faculty exists.
                if(StringUtils.equalsNull(bean.getFeatureFaculty())){
                    viewHolder.mSpecialTv.setVisibility(View.INVISIBLE);
                }else{
                    viewHolder.mSpecialTv.setVisibility(View.VISIBLE);
                    viewHolder.mSpecialTv.setText(String.format(mContext.getResources().getString(R.string.special_faculty),mRank));
                }
                viewHolder.mRankTv.setText(String.format(mContext.getResources().getString(R.string.rank_no),mRank));
                viewHolder.mTitleNameTv.setText(bean.getHospitalName());
                viewHolder.mHospitalGreadeTv.setText(bean.getGrade());
                viewHolder.mTDoctorNoTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_doctor_num),bean.getDoctorCount()));
                viewHolder.mStatisfaTv.setText(bean.getStatisfaction());
                viewHolder.mCityTv.setText(bean.getCity());
                // This runs after the feature-faculty check. In rank mode the special text follows
                // that check, and in plain mode it is always removed.
                if(mRankType==TYPE_ADAPTER_RANK){
                    viewHolder.mSpecialTv.setVisibility(StringUtils.equalsNull(bean.getFeatureFaculty())?View.INVISIBLE:View.VISIBLE);
                    // Rank mode removes the city and shows the booking view, and plain mode does
                    // the reverse. Every bind therefore sets all three views whatever state a
                    // recycled row was in.
                    viewHolder.mCityTv.setVisibility(View.GONE);
                    viewHolder.mIsBookingTv.setVisibility(View.VISIBLE);
                } else if (mRankType==TYPE_ADAPTER_OTHER){
                    viewHolder.mSpecialTv.setVisibility(View.GONE);
                    viewHolder.mCityTv.setVisibility(View.VISIBLE);
                    viewHolder.mIsBookingTv.setVisibility(View.GONE);
                }
                break;
            case "3":
                if(convertView==null){
                    viewHolder=new ViewHolder();
                    convertView=LayoutInflater.from(mContext).inflate(R.layout.item_search_disease_doctor, parent, false);
                    viewHolder.mDoctorIv = (CircleImageView) convertView.findViewById(R.id.id_search_doctor_item_img_iv);
                    viewHolder.mStatisfaTv = (TextView) convertView.findViewById(R.id.id_search_doctor_stasif_item_tv);
                    viewHolder.mTitleNameTv = (TextView) convertView.findViewById(R.id.id_search_doctor_item_name_tv);
                    viewHolder.mGradeTv = (TextView) convertView.findViewById(R.id.id_search_doctor_item_grade_tv);
                    viewHolder.mIsBookingTv = (TextView) convertView.findViewById(R.id.id_search_doctor_item_regist_bt);
                    viewHolder.mHospitalGreadeTv = (TextView) convertView.findViewById(R.id.id_doctor_list_item_hospital_tv);
                    viewHolder.mFacultyTv = (TextView) convertView.findViewById(R.id.id_doctor_list_item_faculty_tv);
                    viewHolder.mSpecialTv= (TextView) convertView.findViewById(R.id.id_doctor_list_item_special_tv);
                    viewHolder.mRankLayout = (LinearLayout) convertView.findViewById(R.id.id_doctor_rank_layout);
                    viewHolder.mRankTv = (TextView) convertView.findViewById(R.id.id_doctor_rank_tv);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder=(ViewHolder)convertView.getTag();
                }
                // Unlike showViewByType, which layout "2" uses, plain mode here makes the rank
                // layout INVISIBLE rather than GONE, so its space is kept.
                if(viewHolder!=null){
                    if(mRankType==TYPE_ADAPTER_RANK){
                        viewHolder.mRankLayout.setVisibility(View.VISIBLE);
                    } else if (mRankType==TYPE_ADAPTER_OTHER){
                        viewHolder.mRankLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // Only the first row gets the first-place badge background and all others get the
                // common one. Both branches set it, so a recycled row never keeps a stale badge.
                if(mRank==1){
                    viewHolder.mRankTv.setBackgroundResource(R.drawable.rank_doctor_tip_first);
                }else{
                    viewHolder.mRankTv.setBackgroundResource(R.drawable.rank_doctor_tip);
                }
                // Concatenating with an empty string turns the int rank into text, e.g. rank 7
                // becomes "7". The call then goes to setText(CharSequence), not the resource-id
                // overload that a bare int would select.
                viewHolder.mRankTv.setText(mRank+"");
                String imagUrl=bean.getAvatar();
                // With no avatar the load is skipped and the image view is cleared.
                if(!StringUtils.equalsNull(imagUrl)){
                    YYCacheMannager.getInstance().loadImage(imagUrl,viewHolder.mDoctorIv);
                }else{
                    viewHolder.mDoctorIv.setImageDrawable(null);
                }
                viewHolder.mStatisfaTv.setText(bean.getStatisfaction());
                viewHolder.mTitleNameTv.setText(bean.getName());
                // The specialty line is GONE when the bean has no specialty; otherwise its text is
                // the specialty filled into the gravity format resource.
                if(StringUtils.equalsNull(bean.getSpecialize())){
                    viewHolder.mSpecialTv.setVisibility(View.GONE);
                }else{
                    viewHolder.mSpecialTv.setVisibility(View.VISIBLE);
                    viewHolder.mSpecialTv.setText(String.format(mContext.getResources().getString(R.string.gravity),bean.getSpecialize()));
                }
                viewHolder.mGradeTv.setText(bean.getFullGrade());
                viewHolder.mHospitalGreadeTv.setText(bean.getHospitalName());
                viewHolder.mFacultyTv.setText(bean.getFacultyName());
                // The booking marker shows only for the exact string "1". Any other value,
                // including one that equalsNull rejects, hides it.
                if(!StringUtils.equalsNull(bean.getIsBookable())&&bean.getIsBookable().equals("1")){
                    viewHolder.mIsBookingTv.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mIsBookingTv.setVisibility(View.GONE);
                }
                break;
            case "4":
                if(convertView==null){
                    viewHolder=new ViewHolder();
                    convertView= LayoutInflater.from(mContext).inflate(R.layout.item_search_disease_faculty,parent,false);
                    viewHolder. mTitleNameTv = (TextView) convertView.findViewById(R.id.id_disease_faculty_name_tv);
                    viewHolder.mTDoctorNoTv = (TextView) convertView.findViewById(R.id.id_disease_doctor_num_tv);
                    viewHolder.mSpecialTv = (TextView) convertView.findViewById(R.id.id_disease_faculty_detail_tv);
                    viewHolder.mCityTv = (TextView) convertView.findViewById(R.id.id_hospital_location_tv);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder=(ViewHolder)convertView.getTag();
                }
                viewHolder.mTitleNameTv.setText(bean.getHospitalName());
                // The title comes from the search_faculty_hospital_num format, with the hospital
                // name and then the faculty name filling its two placeholders.
                viewHolder.mTitleNameTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_hospital_num),bean.getHospitalName(),bean.getFacultyName()));
                viewHolder.mTDoctorNoTv.setText(String.format(mContext.getResources().getString(R.string.search_faculty_doctor_num),bean.getDoctorCount()));
                viewHolder.mSpecialTv.setText(bean.getSpecialize());
                viewHolder.mCityTv.setText(bean.getCity());
                break;
            default:
                break;
        }


        return convertView;
    }

    /**
     * Used by layout "2" only: the rank layout is visible in rank mode and GONE in plain mode. The
     * null guard skips a missing holder.
     */
    private void showViewByType(ViewHolder holder) {
        if(holder!=null){
            if(mRankType==TYPE_ADAPTER_RANK){
                holder.mRankLayout.setVisibility(View.VISIBLE);
            } else if (mRankType==TYPE_ADAPTER_OTHER){
                holder.mRankLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Union of child views over all four layouts. Each layout fills only the fields it has, so a
     * holder from one branch has null fields another branch would read. This works only because
     * mType never changes within one adapter.
     */
    class  ViewHolder{
        private LinearLayout mRankLayout;
        private ImageView mRankIv;
        private CircleImageView mDoctorIv;
        private TextView mTitleNameTv;
        private TextView mGradeTv;
        private TextView mHospitalNoTv;
        private TextView mTDoctorNoTv;
        private TextView mStatisfaTv;
        private TextView mSpecialTv;
        private TextView mCityTv;
        private TextView mIsBookingTv;
        private TextView mHospitalGreadeTv;
        private TextView mFacultyTv;
        private TextView mRankTv;
    }
}
