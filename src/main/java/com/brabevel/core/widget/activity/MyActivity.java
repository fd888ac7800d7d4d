/*
 * Demonstrates the YYBottomSheet dialog in its many configurations. Each public handler that takes
 * a View builds a fresh sheet and stores it in mBottomSheet. It then picks a layout through one of
 * the setStyle overloads or the top slide-in variant, adjusts child views the sheet exposes, and
 * calls appear(). Button, item, checkbox and header listeners report back by writing text into
 * textView, so the screen shows what was tapped. List and grid sheets take their rows from the
 * getData methods, which build one map per COUNTRIES entry whose keys must match the key array
 * passed alongside.
 */
package com.brabevel.core.widget.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.core.widget.R;
import com.brabevel.core.widget.YYBottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyActivity extends Activity {
	/**
	 * Holds the most recently built sheet; every handler overwrites it, and the item listener in
	 * listview_0 reads it at click time to dismiss the sheet.
	 */
	YYBottomSheet mBottomSheet;
	/**
	 * Output label bound in onCreate and written by the listeners throughout this class, so
	 * onCreate must have run before any sheet is shown.
	 */
	TextView textView;
	TextView listenerView;
	View mainView;
	/**
	 * One static text shared by all instances of the activity; onCreate attaches spans to it, and
	 * the handlers for styles 1 to 3 show it as the sheet content.
	 */
	static final SpannableString sp=new SpannableString("您将使用示例提供的天气服务，请阅读用户协议和隐私政策。在使用过程中需要使用位置信息并联网，您是否同意？");

	/**
	 * Seven labels that every getData method turns into rows, so each list, grid or slide-in sheet
	 * shows seven entries and positions such as the disabled 2 and 3 in listview_0 refer to this
	 * order.
	 */
	static final String[] COUNTRIES = new String[] {
		"应用名称1", "应用名称2",
		"应用名称3", "应用名称4",
		"应用名称5", "应用名称6",
		"应用名称7",
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		textView = (TextView) this
				.findViewById(R.id.le_bottomsheet_demo_callback);
		listenerView = (TextView) this
				.findViewById(R.id.le_bottomsheet_demo_l);
		mainView = (View) this.findViewById(R.id.le_bottomsheet_demo_main);

		// Span ends are exclusive: this links characters 17 through 20 of sp and the next line
		// links 22 through 25, so editing the sentence means recomputing both ranges.
		sp.setSpan(new URLSpan("http://www.baidu.com"),17,21,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		sp.setSpan(new URLSpan("http://www.baidu.com"),22,26,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// Colors characters 0 through 12; the int is an ARGB color value as ForegroundColorSpan
		// takes it.
		sp.setSpan(new ForegroundColorSpan(-14641678),0,13,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	}

	public void custom(View v){
		// Inflating with a null parent means the root's layout_ attributes from the XML are not
		// applied; the sheet receives the bare view through setStyle.
		View contentView = getLayoutInflater().inflate(R.layout.custom, null);
		mBottomSheet = new YYBottomSheet(this);
		mBottomSheet.setStyle(contentView);
		mBottomSheet.appear();
	}
	public void switch_button_style_0(View v) {
		mBottomSheet = new YYBottomSheet(this);
		// The cast to Button means this listener must only be attached to Button instances, or a
		// click throws ClassCastException.
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.setText(((Button) v).getText());
			}
		};
		// The same listener goes to both buttons, so the label text written to textView is the
		// only thing that tells the two clicks apart.
		mBottomSheet.setStyle(0, test, test, new String[] { "确定删除", "取消" });
		
		mBottomSheet.appear();
	}

	public void switch_button_style_1(View v) {
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.setText(((Button) v).getText());
			}
		};
		mBottomSheet.setStyle(1, test, test, new String[] { "退出", "同意并继续" });
		mBottomSheet.appear();
		// Title and content are set after appear(), on the sheet already shown; setting
		// LinkMovementMethod is what makes the URL spans in sp respond to taps.
		mBottomSheet.getTitle().setText("声明和条款");
		mBottomSheet.getContent().setText(sp);
		mBottomSheet.getContent().setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void switch_button_style_2(View v) {
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.setText(((Button) v).getText());
			}
		};
		// Same flow as switch_button_style_1; only the style number passed to setStyle differs.
		mBottomSheet.setStyle(2, test, test, new String[] { "退出", "同意并继续" });
		mBottomSheet.appear();
		mBottomSheet.getTitle().setText("声明和条款");
		mBottomSheet.getContent().setText(sp);
		mBottomSheet.getContent().setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void switch_button_style_3(View v) {
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.setText(((Button) v).getText());
			}
		};
		// Same flow again with style number 3 and the same labels, title and span text.
		mBottomSheet.setStyle(3, test, test, new String[] { "退出", "同意并继续" });
		mBottomSheet.appear();
		mBottomSheet.getTitle().setText("声明和条款");
		mBottomSheet.getContent().setText(sp);
		mBottomSheet.getContent().setMovementMethod(LinkMovementMethod.getInstance());
	}
	


	public void style_diy(View v){
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {
				textView.setText(((Button) v).getText());
			}
		};
		// The trailing true selects a five-argument setStyle overload; after it, getLayoutForDiy
		// returns the container this method fills with its own view.
		mBottomSheet.setStyle(4, test, test, new String[] { "添加", "取消" }, true);
		LinearLayout ll=mBottomSheet.getLayoutForDiy();
		// This local shadows the textView field for the rest of the method; the listener above was
		// declared earlier and still writes to the field.
		TextView textView=new TextView(this);
		textView.setText("\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5");
		mBottomSheet.getSubTitle().setText("\u589e\u52a0\u5230\u9ed1\u540d\u5355\u540e\u5c06\u4e0d\u518d\u6536\u5230\u8be5\u53f7\u7801\u7684\u6765\u7535\u548c\u77ed\u4fe1\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5");
		ll.addView(textView);
		mBottomSheet.getTitle().setText("标题");
		mBottomSheet.appear();
	}

	public void style_progressbar(View v)
	{
		mBottomSheet = new YYBottomSheet(this);
		Button.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {
				textView.setText(((Button) v).getText());
			}
		};
		// The label text and setProgress(67) carry the same figure separately, so changing one
		// means changing the other; the bar is filled only after appear().
		mBottomSheet.setStyle(6,test,null,null,new String[]{"取消"},"正在删除（67%）",null,null,0xff518ef1,true);
		mBottomSheet.appear();
		mBottomSheet.getProgressBar().setProgress(67);
	}
	public void style_default(View v) {
		mBottomSheet = new YYBottomSheet(this);

		// No listeners are passed here, so nothing in this class reacts to this sheet's button or
		// its rows.
		mBottomSheet.setStyle(5,null,null,null,new String[]{"\u53d6\u6d88(LeuiLeuiLeuiLeuiLeuiLeuiLeuiLeuiLeuiLeuiLeuiLeui)"},null,null,null,0xff518ef1,false);
		mBottomSheet.setCanceledOnTouchOutside(false);
		LinearLayout ll=mBottomSheet.getLayoutForDiy();
		// Again a local that shadows the field; the added view lives only inside the sheet's
		// custom container.
		TextView textView=new TextView(this);
		textView.setText("diylayoutdiylayoutdiylayoutdiylayoutdiylayoutdiylayoutdiylayoutdiylayout");
		ll.addView(textView);
		mBottomSheet.appear();
	}
	
	

	public void switch_button_style_checkbox_btn(final View v) {
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {

			@Override
			public void onClick(View v) {

				textView.setText(((Button) v).getText());
			}
		};
		// Writes the checkbox state, so each toggle replaces whatever a button click wrote to
		// textView before.
		CompoundButton.OnCheckedChangeListener checkedChangeListener=new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					textView.setText("checked!!");
				else
					textView.setText("not checked!!");
			}
		};
		Drawable drawable=this.getResources().getDrawable(R.drawable.ic_launcher);
		// This overload takes no style number; the drawable and question text go along with the
		// two button labels and the checked-change listener.
		mBottomSheet.setStyle(test, test,checkedChangeListener, new String[] { "允许", "拒绝" },drawable,"允许“喜马拉雅”访问您的位置吗？");
		mBottomSheet.getCheckBox().setText("下次默认此选项，不再提示");
		mBottomSheet.appear();
	}

	public void listview_0(View v) {
		mBottomSheet = new YYBottomSheet(this);
		// setItemLimit and setCheckIsOn are applied before setStyle builds the list, while the
		// check position, press effect and disabled rows follow it.
		mBottomSheet.setItemLimit(false);
		View.OnClickListener test = new OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText(((Button) v).getText());
			}
		};
		mBottomSheet.setCheckIsOn(false);
		mBottomSheet.setStyle(this, getData1(), new String[] { "text" },
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int pos, long id) {
						// The item is the map getData1 built, so the "text" key here must match
						// both that map and the key array passed to setStyle.
						Map<String, Object> item = (Map<String, Object>) parent
								.getItemAtPosition(pos);
						textView.setText((String) item.get("text"));
						mBottomSheet.dismiss();
					}
				}, false, 0, false, false,test);
				mBottomSheet.getBtn_cancel().setText("取消");
				// Against the seven-row list, position 1 is the second row; rows 2 and 3, the
				// third and fourth, are handed over as disabled only after appear().
				mBottomSheet.setCheckPos(1);
				ArrayList<Integer> unable=new ArrayList<Integer>();
				unable.add(2);
				unable.add(3);
				mBottomSheet.setUsePressEffect(false);
				mBottomSheet.appear();
				mBottomSheet.setUnableItemIndex(unable);
	}
	public void listview_0_logo(View v) {
		mBottomSheet = new YYBottomSheet(this);
		// Keys "logo" and "text" match getData, whose rows all share one launcher icon instance.
		mBottomSheet.setStyle(this, getData(), new String[] { "logo", "text" },
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						Map<String, Object> item = (Map<String, Object>) parent
								.getItemAtPosition(pos);
						textView.setText((String) item.get("text"));
					}
				}, true, 0);
		mBottomSheet.setCheckPos(1);
		mBottomSheet.appear();
	}
	public void listview_1(View v) {
		mBottomSheet = new YYBottomSheet(this);
		// The three keys match getData2, where only the last row has tail and drawable values and
		// the others carry nulls under those keys.
		mBottomSheet.setStyle(this, getData2(), new String[] { "text","tail","drawable"},
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int pos, long id) {
						Map<String, Object> item = (Map<String, Object>) parent
								.getItemAtPosition(pos);
						textView.setText((String) item.get("text"));
					}
				}, false,"弹出框标题名称","退出",true,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						textView.setText(((Button) v).getText());
					}
				});
		mBottomSheet.setCheckPos(1);
		mBottomSheet.appear();
	}
	public void listview_1_logo(View v) {
		mBottomSheet = new YYBottomSheet(this);
		mBottomSheet.setStyle(this, getData(), new String[] { "logo", "text"},
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int pos, long id) {
						Map<String, Object> item = (Map<String, Object>) parent
								.getItemAtPosition(pos);
						textView.setText((String) item.get("text"));
					}
				}, true,1,false,true);
		// The header's tail text and arrow image get their own listeners; the text listener casts
		// to TextView, so it works for any TextView, a Button included.
		mBottomSheet.getListviewTitle_tailText().setText("test@mail.example");
		mBottomSheet.getListviewTitle_tailText().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText(((TextView) v).getText());
			}
		});
		mBottomSheet.getListviewTitle_tailImg().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText("arrow!!!");
			}
		});
		mBottomSheet.getTitle().setText("弹出框标题名称????");
		// Position 2 is the third row of seven; the title set just above overrides the one chosen
		// during setStyle.
		mBottomSheet.setCheckPos(2);
		mBottomSheet.appear();
	}

	public void gridview(View v) {
		mBottomSheet = new YYBottomSheet(this);
		View.OnClickListener test = new OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.setText(((Button) v).getText());
			}
		};
		CompoundButton.OnCheckedChangeListener checkedChangeListener=new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					textView.setText("checked!!");
				else
					textView.setText("not checked!!");
			}
		};
		// Grid rows come from getData3 with keys "logo" and "text"; the cancel button and checkbox
		// labels are set after setStyle and before appear().
		mBottomSheet.setStyle(this, getData3(), new String[] { "logo", "text" },
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int pos, long id) {
						Map<String, Object> item = (Map<String, Object>) parent
								.getItemAtPosition(pos);
						textView.setText((String) item.get("text"));
					}
				},test,checkedChangeListener);
		mBottomSheet.getTitle().setText("选择要使用的应用");
		mBottomSheet.getBtn_cancel().setText("取消");
		mBottomSheet.getCheckBox().setText("下次默认此选项，不再提示");
		mBottomSheet.appear();
	}

	public void slidetop_simple(View v){
		// Built with the top theme style, this sheet uses setStyleForTopSlideinListView instead of
		// setStyle; its rows carry only "maintext", the key the item listener reads.
		mBottomSheet = new YYBottomSheet(this, R.style.leBottomSheetThemeTop);

		AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int pos, long id) {
				Map<String, Object> item = (Map<String, Object>) parent
						.getItemAtPosition(pos);
				textView.setText((String) item.get("maintext"));
			}
		};
		// Casts to TextView rather than Button, so it accepts any TextView subclass as the clicked
		// view.
		Button.OnClickListener exit_listener=new OnClickListener() {
			public void onClick(View v) {
				textView.setText(((TextView) v).getText());
			}
		};
		mBottomSheet.setStyleForTopSlideinListView(this, getData4(), new String[]{"maintext"},
				new String[]{"选择存储路径","收起"},"这是按钮",null,exit_listener,
				onItemClickListener,0xff00ff00,0xff000000,0xff0000ff
				);
		mBottomSheet.appear();
	}
	public void slidetop(View v){
		mBottomSheet = new YYBottomSheet(this, R.style.leBottomSheetThemeTop);

		Button.OnClickListener exit_listener=new OnClickListener() {
			public void onClick(View v) {
				textView.setText(((TextView) v).getText());
			}
		};
		AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int pos, long id) {
				Map<String, Object> item = (Map<String, Object>) parent
						.getItemAtPosition(pos);
				textView.setText((String) item.get("maintext"));
			}
		};
		// The keys "icon", "maintext" and "subtext" match the maps getData5 builds.
		mBottomSheet.setStyleForTopSlideinListView(this, getData5(), new String[]{"icon","maintext","subtext"},
				new String[]{"选择显示相册","收起"},"这是按钮",null,exit_listener,
				onItemClickListener,0xff00ff00,0xff000000,0xff0000ff
		);
		mBottomSheet.appear();
	}
	
	/**
	 * 获取滑动top的listview数据
	 */
	private List<Map<String, Object>> getData5() {
		// A single red ColorDrawable instance is shared by all seven rows; each subtext is the
		// row's label with " sub..." appended.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		Drawable drawable = new ColorDrawable(0xffff0000);

		for (int i = 0; i < COUNTRIES.length; i++) {
			map = new HashMap<String, Object>();
			map.put("maintext", COUNTRIES[i]);
			map.put("icon", drawable);
			map.put("subtext", COUNTRIES[i] + " sub...");
			data.add(map);
		}

		return data;
	}
	
	/**
	 * 获取滑动top的无logolistview数据
	 */
	private List<Map<String, Object>> getData4() {
		// Rows hold only the label under "maintext", the one key the slide-in sheet in
		// slidetop_simple is told to show.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;

		for (int i = 0; i < COUNTRIES.length; i++) {
			map = new HashMap<String, Object>();
			map.put("maintext", COUNTRIES[i]);

			data.add(map);
		}

		return data;
	}
	/**
	 * 获取网格数据
	 */
	private List<Map<String, Object>> getData3() {
		// Same shape as getData, but every row shares one ColorDrawable instead of the launcher
		// icon.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		Drawable drawable = new ColorDrawable(0xffff0000);

		for (int i = 0; i < COUNTRIES.length; i++) {
			map = new HashMap<String, Object>();
			map.put("text", COUNTRIES[i]);
			map.put("logo", drawable);
			data.add(map);
		}

		return data;
	}

	/**
	 * 获取listview logo数据
	 */
	private List<Map<String, Object>> getData() {
		// The launcher icon is loaded once and the same instance goes into every row.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		Drawable drawable = this.getResources().getDrawable(
				R.drawable.ic_launcher);
		for (int i = 0; i < COUNTRIES.length; i++) {
			map = new HashMap<String, Object>();
			map.put("text", COUNTRIES[i]);
			map.put("logo", drawable);
			data.add(map);
		}

		return data;
	}

	/**
	 * 获取listview无logo数据
	 */
	private List<Map<String, Object>> getData1() {
		// Rows carry only "text", matching the single key listview_0 passes to setStyle.
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		for (int i = 0; i < COUNTRIES.length; i++) {
			map = new HashMap<String, Object>();
			map.put("text", COUNTRIES[i]);
			data.add(map);
		}
		return data;
	}
	/**
	 * 获取listview尾部数据
	 */
	private List<Map<String, Object>> getData2() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		ColorDrawable drawable =  new ColorDrawable(0xff00ff00);

		// With seven labels only i == 6 gets the drawable and tail "10"; indices 0 to 5 still put
		// both keys with null values, so every map has the same key set.
		for (int i = 0; i < COUNTRIES.length; i++) {
			if (i == COUNTRIES.length - 1) {
				map = new HashMap<String, Object>();
				map.put("text", COUNTRIES[i]);
				map.put("drawable", drawable);
				map.put("tail", "10");
				data.add(map);
			} else {
				map = new HashMap<String, Object>();
				map.put("text", COUNTRIES[i]);
				map.put("drawable", null);
				map.put("tail", null);
				data.add(map);
			}
		}
		return data;
	}
	/**
	 * Measures a view outside any layout pass, so its measured width and height can be read
	 * without attaching it to a parent.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Without params the view is measured as full width and wrap-content height; these
			// params are used only for measuring and are not set on the child.
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is UNSPECIFIED with size 0, so an exact width yields EXACTLY at that
		// width, while MATCH_PARENT or WRAP_CONTENT yield an UNSPECIFIED spec.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(
				0, 0,
				params.width);
		int childHeightSpec;
		int lpHeight = params.height;
		// Only a positive height is fixed: 48 gives EXACTLY 48, while 0, MATCH_PARENT (-1) and
		// WRAP_CONTENT (-2) all fall to UNSPECIFIED, letting the view report its natural height.
		if (lpHeight > 0) {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		// After this call getMeasuredWidth and getMeasuredHeight on the child return the sizes
		// computed from these two specs.
		child.measure(childWidthSpec, childHeightSpec);
	}
}
