/*
 * Builds a checklist of on-board attachments from dictionary entries the presenter fetches under
 * key "SCFJ", and hands the choice back through static fields of AppealFragment. The request from
 * onCreate is answered in showParentKey, which parses the JSON into WXLX_list and calls
 * addTypeView. That creates one CheckBox and one EnclosureBean per entry, so WXLX_list, beanList
 * and the box ids share indices. Earlier checks are restored from AppealFragment.enclosureList,
 * with "其他:" entries matching the 其他 box and refilling its text field. Tapping 完成 writes beanList
 * and a comma-joined id string back to AppealFragment, sets result code 2 and closes.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.EnclosureBean;
import com.cc.aiways.model.WXLX;
import com.cc.aiways.presenter.IEnclosureActivityPresenter;
import com.cc.aiways.presenter.impl.EnclosureActivityPresenter;
import com.cc.aiways.uiview.IEnclosureActivityView;
import com.cc.aiways.utils.DensityUtil;
import com.cc.aiways.utils.GsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EnclosureActivity extends MVPActivity<IEnclosureActivityPresenter> implements IEnclosureActivityView, View.OnClickListener {


    /**
     * Replaced as a whole in showParentKey; its order fixes the order of the boxes, of beanList
     * and of each box's id.
     */
    public List<WXLX> WXLX_list = new ArrayList<>();
    private LinearLayout linear_layout;
    /**
     * These boxes get this activity as click listener, but onClick has no case for their ids, so a
     * click only toggles the box.
     */
    private CheckBox ck1, ck2, ck3, ck4, ck5;
    private LinearLayout qita_edit;
    private EnclosureBean bean;
    /**
     * One bean per WXLX entry, appended in addTypeView; handlers index it with the same j as
     * WXLX_list. It becomes AppealFragment.enclosureList on 完成.
     */
    private ArrayList<EnclosureBean> beanList = new ArrayList<>();
    private EditText otherEdit;
    /**
     * dictKeys of checked boxes in the order they were checked; unchecking removes only the first
     * equal id, and restored boxes add theirs without a click.
     */
    private ArrayList<String> checkString = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enclosure_activity);
        // The answer arrives in showParentKey, which draws into linear_layout, a field set in
        // initView.
        presenter.getParentKey(AiwaysApplication.getInstance().TENANID,"SCFJ");
        initView();
    }

    @Override
    protected IEnclosureActivityPresenter createPresenter() {
        return new EnclosureActivityPresenter(this);
    }

    @Override
    protected void initView() {
        //初始化ToolBar
        setTitle("随车附件");
        ShowBack();
        hideGPSImage();
        setRight("完成", this);
        linear_layout = (LinearLayout) findViewById(R.id.linear_layout);
        qita_edit = (LinearLayout) findViewById(R.id.qita_edit);
        otherEdit = (EditText) findViewById(R.id.edit);
        ck1 = (CheckBox) findViewById(R.id.ck1);
        ck2 = (CheckBox) findViewById(R.id.ck2);
        ck3 = (CheckBox) findViewById(R.id.ck3);
        ck4 = (CheckBox) findViewById(R.id.ck4);
        ck5 = (CheckBox) findViewById(R.id.ck5);
        ck1.setOnClickListener(this);
        ck2.setOnClickListener(this);
        ck3.setOnClickListener(this);
        ck4.setOnClickListener(this);
        ck5.setOnClickListener(this);
    }

    /**
     * 动态加载附件
     *
     * @param linear_layout 附件容器
     */
    public void addTypeView(LinearLayout linear_layout) {
        // 对类型数据的处理
        for (int i = 0; i < WXLX_list.size(); i++) {
            CheckBox type_button = new CheckBox(this);
            // 设置按钮的属性
            setTypeRaidBtnAttribute(type_button, WXLX_list.get(i).getValue(), i);
            // This cast relies on setTypeRaidBtnAttribute having set LinearLayout.LayoutParams
            // (full width, 38dp high); a new CheckBox has none, so without that call
            // getLayoutParams would return null. The 10px margins are added to those params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) type_button
                    .getLayoutParams();
            lp.setMargins(10, 10, 10, 10);
            type_button.setLayoutParams(lp);
            linear_layout.addView(type_button);
            // The box's restore step reads WXLX_list, not beanList, so adding the bean after
            // building the box is enough.
            bean = new EnclosureBean();
            bean.setId(WXLX_list.get(i).getDictKey());
            bean.setName(WXLX_list.get(i).getValue());
            beanList.add(bean);
        }

        if (AppealFragment.enclosureList.size() > 0) {
            //回显数据
            for (int j = 0; j < AppealFragment.enclosureList.size(); j++) {
                if (AppealFragment.enclosureList.get(j).isCheck()) {
                    // Restoring compares by position: entry j of the earlier list is checked
                    // against beanList entry j. It matches only when both lists share the same
                    // order and names; an entry renamed to "其他:..." still matches "其他".
                    if (isSameEnclosure(AppealFragment.enclosureList.get(j).getName(), beanList.get(j).getName())) {
                        beanList.get(j).setCheck(true);
                    }
                }
            }
        }



        Log.i("AiwaysLogInfo === > ", " === beanList == " + new Gson().toJson(beanList));
    }

    /**
     * 设置按钮的属性
     */
    public void setTypeRaidBtnAttribute(final CheckBox type_button, String text, final int i) {
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_selector);
        // 设置Drawable大小
        int drawable_w = drawable.getMinimumWidth();
        int drawable_h = drawable.getMinimumHeight();

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size; without bounds it would not show.
        drawable.setBounds(0, 0, drawable_w, drawable_h);
        type_button.setCompoundDrawables(null, null, drawable, null);
        type_button.setTextColor(Color.parseColor("#333333"));

        // 设置字体属性
        type_button.setTextSize(16.0f);
        // 去掉原有CheckBox 的图片样式，只保留自己设置的图片
        type_button.setButtonDrawable(android.R.color.transparent);

        // 设置每个按钮的id
        type_button.setId(i);
        // 设置按钮的标签为附件名称
        type_button.setTag(text);

        type_button.setText(text);

        type_button.setPadding(10, 10, 10, 10);
        type_button.setGravity(Gravity.LEFT);

        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    // The clicked box is matched by its text rather than by i, so every entry with
                    // the same value is flipped and its id added to checkString.
                    for (int j = 0; j < WXLX_list.size(); j++) {
                        if (type_button.getText().toString().equals(WXLX_list.get(j).getValue())) {
                            beanList.get(j).setCheck(true);
                            Log.i("AiwaysLogInfo === > ", "点击记录 == " + beanList.get(j).getName());
                            //记录选中的附件id
                            checkString.add(beanList.get(j).getId());

                            if ("其他".equals(type_button.getText().toString())) {
                                qita_edit.setVisibility(View.VISIBLE);
                            }
                        }

                    }


                } else {
                    for (int j = 0; j < WXLX_list.size(); j++) {
                        if (type_button.getText().toString().equals(WXLX_list.get(j).getValue())) {
                            beanList.get(j).setCheck(false);
                            Log.i("AiwaysLogInfo === > ", "取消记录 == " + beanList.get(j).getName());
                            //移除取消的附件id
                            checkString.remove(beanList.get(j).getId());

                            if ("其他".equals(type_button.getText().toString())) {
                                // Hiding the row keeps any typed text, and onClick marks 其他
                                // checked whenever that text is non-empty.
                                qita_edit.setVisibility(View.GONE);
                            }

                        }

                    }

                }
            }
        });

        // 设置控件宽高
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 38));
        type_button.setLayoutParams(lp1);

        Gson gson = new Gson();

        // setChecked does not fire the click listener, so restored boxes add their id to
        // checkString here.
        if (AppealFragment.enclosureList.size() > 0) {
            //回显数据
            for (int j = 0; j < AppealFragment.enclosureList.size(); j++) {
                if (AppealFragment.enclosureList.get(j).isCheck()) {
                    // savedName may carry typed text, for example "其他:x"; isSameEnclosure still
                    // matches the 其他 box, and the lines below put "x" back into the edit field.
                    String savedName = AppealFragment.enclosureList.get(j).getName();
                    if (isSameEnclosure(savedName, type_button.getText().toString())) {
                        type_button.setChecked(true);
                        // Uses index i of the box being built, so the id belongs to this box's own
                        // entry.
                        checkString.add(WXLX_list.get(i).getDictKey());
                        if (savedName.startsWith("其他:")) {
                            otherEdit.setText(savedName.substring("其他:".length()));
                            qita_edit.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }



    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_clear: //完成
                // beanList is shared by reference, so the 其他 rename and check below also land in
                // AppealFragment.enclosureList.
                AppealFragment.enclosureList = beanList;
                if (!TextUtils.isEmpty(otherEdit.getText().toString())) {
                    //填写了其他数据
                    for (int j = 0; j < beanList.size(); j++) {
                        if ("其他".equals(beanList.get(j).getName())) {
                            // Stored as "其他:" plus the text, the form isSameEnclosure and the
                            // restore code recognise on the next visit.
                            beanList.get(j).setName("其他:" + otherEdit.getText().toString());
                            beanList.get(j).setCheck(true);
                        }
                    }

                }
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checkString.size(); i++) {
                    sb.append(checkString.get(i).toString().trim() + ",");
                }
                // Every id gets a trailing comma and substring(0, length) keeps the whole string,
                // so ids 3 and 7 give "3,7,"; no checks give an empty string.
                AppealFragment.enclosureType = sb.substring(0, sb.length()).toString();
                Log.i("AiwaysLogInfo === > ", "随车附件 ====》 " + AppealFragment.enclosureType);
                // The Intent is empty; the data travels through the AppealFragment statics set
                // above.
                setResult(2,new Intent());
                finish();
                break;
        }
    }

    /**
     * True on an exact match, or when the box is 其他 and the saved name begins with "其他:"; "其他:x"
     * matches a box named "其他", but "其他" does not match a box named "其他:x".
     */
    private static boolean isSameEnclosure(String savedName, String name) {
        return savedName.equals(name) || ("其他".equals(name) && savedName.startsWith("其他:"));
    }

    @Override
    public void showParentKey(String data) {
        // addTypeView appends to beanList and linear_layout without clearing either, so each call
        // adds another set of boxes.
        WXLX_list = GsonUtils.jsonStringConvertToList(data, WXLX[].class);
        addTypeView(linear_layout);
    }
}
