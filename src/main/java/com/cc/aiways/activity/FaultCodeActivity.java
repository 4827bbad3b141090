/*
 * Collects the circumstances of a vehicle fault on one screen and hands them back through the
 * static diagnoseDTO. On creation, the views are restored from the codes held in
 * AppealFragment.DTOList. After that, each answer-button tap writes a fixed numeric code string
 * into the matching diagnoseDTO field, and a date picker fills in the occurrence time. The shared
 * radio-group listener keeps split groups single-choice and keeps the typed speed and the preset
 * speed buttons exclusive of each other. A click on the view with id action_bar_clear copies the
 * shown time and the typed speed into diagnoseDTO, sets result code 2 and finishes.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.DiagnoseDTO;
import com.cc.aiways.view.TimePickerView;
import com.cc.aiways.view.wheel.CustomListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One instance serves both roles: check-change listener for every radio group, and click listener
 * for each answer button and the time row.
 */
public class FaultCodeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Choices are handed back through this static field, not the result Intent, which is sent
     * empty. It outlives the screen, so values from an earlier visit stay until they are
     * overwritten or a new reception form (AppealFragment) starts afresh.
     */
    public static DiagnoseDTO diagnoseDTO = new DiagnoseDTO();

    /**
     * Groups with a 1 and 2 suffix are one question laid out over two rows, and onCheckedChanged
     * keeps at most one button of each pair checked.
     */
    private RadioGroup weixiu_group,zhuangtai_group,sudu_group,yixiang_group,zhishideng_group,zhuansu_group,
            gzpv_group1,gzpv_group2,tianqi_group1,tianqi_group2,didian_group1,didian_group2;
    private LinearLayout fssj_layout;

    private TextView fssj_edit;

    private EditText edit_zhuansu;
    /**
     * Each button maps to one code string in onClick and back again in checkDto, so the two tables
     * must stay in step whenever a choice is added or renumbered.
     */
    private RadioButton bd,td,fou,rh,qd,xh,gs,zs,ds,gg,zz,qt,cl,ysl,ss,ts,zsyz,gsyz,
    zc,jc,oe,jyc,yglx,qtian,yy,dw,yw,qttq,gsgl,ybgl,sq,sp,xp,gwlm,zw;

    /**
     * Built once in initCustomTimePicker and reused for every opening. The buttons in its custom
     * layout call returnData and dismiss on this field, so it must be assigned before they can be
     * tapped.
     */
    private TimePickerView pvCustomTime;

    /**
     * Today's year, zero-based month and day, captured when the picker is built and used only to
     * bound its range.
     */
    private int mYear,mMonth,mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id and
        // would otherwise get null.
        setContentView(R.layout.fault_code_activity);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("故障代码");
        ShowBack();
        // 右边说明Icon图标
        hideGPSImage();
        // The right-hand action is routed through onClick, with this activity as its listener.
        setRight("完成",this);

        weixiu_group = findViewById(R.id.weixiu_group);
        zhuangtai_group = findViewById(R.id.zhuangtai_group);
        sudu_group = findViewById(R.id.sudu_group);
        yixiang_group = findViewById(R.id.yixiang_group);
        zhishideng_group = findViewById(R.id.zhishideng_group);
        zhuansu_group = findViewById(R.id.zhuansu_group);

        // All groups share onCheckedChanged, which tells them apart by object identity rather than
        // by id.
        weixiu_group.setOnCheckedChangeListener(this);
        zhuangtai_group.setOnCheckedChangeListener(this);
        sudu_group.setOnCheckedChangeListener(this);
        yixiang_group.setOnCheckedChangeListener(this);
        zhishideng_group.setOnCheckedChangeListener(this);
        zhuansu_group.setOnCheckedChangeListener(this);

        gzpv_group1 = findViewById(R.id.gzpv_group1);
        gzpv_group2 = findViewById(R.id.gzpv_group2);

        gzpv_group1.setOnCheckedChangeListener(this);
        gzpv_group2.setOnCheckedChangeListener(this);

        tianqi_group1 = findViewById(R.id.tianqi_group1);
        tianqi_group2 = findViewById(R.id.tianqi_group2);

        tianqi_group1.setOnCheckedChangeListener(this);
        tianqi_group2.setOnCheckedChangeListener(this);

        didian_group1 = findViewById(R.id.didian_group1);
        didian_group2 = findViewById(R.id.didian_group2);

        didian_group1.setOnCheckedChangeListener(this);
        didian_group2.setOnCheckedChangeListener(this);

        fssj_edit = findViewById(R.id.fssj_edit);

        fssj_layout =  findViewById(R.id.fssj_layout);
        fssj_layout.setOnClickListener(this);

        edit_zhuansu = findViewById(R.id.edit_zhuansu);

        bd = findViewById(R.id.bd);
        td = findViewById(R.id.td);
        fou = findViewById(R.id.fou);
        rh = findViewById(R.id.rh);
        qd = findViewById(R.id.qd);
        xh = findViewById(R.id.xh);
        gs = findViewById(R.id.gs);
        zs = findViewById(R.id.zs);
        ds = findViewById(R.id.ds);
        gg = findViewById(R.id.gg);
        zz = findViewById(R.id.zz);
        qt = findViewById(R.id.qt);
        cl = findViewById(R.id.cl);
        ysl = findViewById(R.id.ysl);
        ss = findViewById(R.id.ss);
        ts = findViewById(R.id.ts);
        zsyz = findViewById(R.id.zsyz);
        gsyz = findViewById(R.id.gsyz);
        zc = findViewById(R.id.zc);
        jc = findViewById(R.id.jc);
        oe = findViewById(R.id.oe);
        jyc = findViewById(R.id.jyc);
        yglx = findViewById(R.id.yglx);
        qtian = findViewById(R.id.qtian);
        yy = findViewById(R.id.yy);
        dw = findViewById(R.id.dw);
        yw = findViewById(R.id.yw);
        qttq = findViewById(R.id.qttq);
        gsgl = findViewById(R.id.gsgl);
        ybgl = findViewById(R.id.ybgl);
        sq = findViewById(R.id.sq);
        sp = findViewById(R.id.sp);
        xp = findViewById(R.id.xp);
        gwlm = findViewById(R.id.gwlm);
        zw = findViewById(R.id.zw);

        // Answers are recorded on click rather than in onCheckedChanged. As a result, only a
        // user's tap writes into diagnoseDTO, and checks set from code leave it unchanged.
        bd.setOnClickListener(this);
        td.setOnClickListener(this);
        fou.setOnClickListener(this);
        rh.setOnClickListener(this);
        qd.setOnClickListener(this);
        xh.setOnClickListener(this);
        gs.setOnClickListener(this);
        zs.setOnClickListener(this);
        ds.setOnClickListener(this);
        gg.setOnClickListener(this);
        zz.setOnClickListener(this);
        qt.setOnClickListener(this);
        cl.setOnClickListener(this);
        ysl.setOnClickListener(this);
        ss.setOnClickListener(this);
        ts.setOnClickListener(this);
        zsyz.setOnClickListener(this);
        gsyz.setOnClickListener(this);
        zc.setOnClickListener(this);
        jc.setOnClickListener(this);
        oe.setOnClickListener(this);
        jyc.setOnClickListener(this);
        yglx.setOnClickListener(this);
        qtian.setOnClickListener(this);
        yy.setOnClickListener(this);
        dw.setOnClickListener(this);
        yw.setOnClickListener(this);
        qttq.setOnClickListener(this);
        gsgl.setOnClickListener(this);
        ybgl.setOnClickListener(this);
        sq.setOnClickListener(this);
        sp.setOnClickListener(this);
        xp.setOnClickListener(this);
        gwlm.setOnClickListener(this);
        zw.setOnClickListener(this);

        // Typing a speed clears the preset speed buttons. When onCheckedChanged empties the box,
        // the length is 0, so the watcher does not clear the group back and the two listeners
        // cannot bounce off each other.
        TextWatcher zhuansuWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    zhuansu_group.clearCheck();
                }
            }
        };
        edit_zhuansu.addTextChangedListener(zhuansuWatcher);

        initCustomTimePicker();

        // Runs last so that all listeners above are already attached when checks and text are
        // restored. For example, its setText on the speed box passes through the watcher, and each
        // setChecked passes through onCheckedChanged.
        checkDto();
    }

    /**
     * Restores the form from AppealFragment.DTOList. Each non-empty field is matched against the
     * same code strings that onClick writes, and the button holding that code is checked. An
     * unknown code leaves its group unchecked, and empty or null fields are skipped by
     * TextUtils.isEmpty. Only views change here; diagnoseDTO itself is not written by this method.
     */
    private void checkDto(){
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getRepairingVeh())){
            // The third choice here is coded "0", not "3", which matches the bd/td/fou cases in
            // onClick.
            if ("1".equals(AppealFragment.DTOList.getRepairingVeh())){
                bd.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getRepairingVeh())){
                td.setChecked(true);
            }else if ("0".equals(AppealFragment.DTOList.getRepairingVeh())){
                fou.setChecked(true);
            }
        }
        // The stored time is shown as text without being parsed, so the picker still opens
        // positioned at the current moment.
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getOccurrenceTime())){
            fssj_edit.setText(AppealFragment.DTOList.getOccurrenceTime());
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getWorkingCondition())){
            if ("1".equals(AppealFragment.DTOList.getWorkingCondition())){
                rh.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getWorkingCondition())){
                qd.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getWorkingCondition())){
                xh.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getRunningSpeed())){
            if ("1".equals(AppealFragment.DTOList.getRunningSpeed())){
                gs.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getRunningSpeed())){
                zs.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getRunningSpeed())){
                ds.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getAbnormalSound())){
            if ("1".equals(AppealFragment.DTOList.getAbnormalSound())){
                gg.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getAbnormalSound())){
                zz.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getAbnormalSound())){
                qt.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getTroubleLamp())){
            if ("1".equals(AppealFragment.DTOList.getTroubleLamp())){
                cl.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getTroubleLamp())){
                ysl.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getTroubleLamp())){
                ss.setChecked(true);
            }
        }
        // Speed is the one field with a fallback: any value other than "1", "2" or "3" is treated
        // as typed text. For example, "2500" lands in edit_zhuansu and no preset is checked.
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getMotorSpeed())){
            if ("1".equals(AppealFragment.DTOList.getMotorSpeed())){
                ts.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getMotorSpeed())){
                zsyz.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getMotorSpeed())){
                gsyz.setChecked(true);
            }else {
                edit_zhuansu.setText(AppealFragment.DTOList.getMotorSpeed());
            }
        }
        // Frequency, weather and site use longer code ranges than the other questions: "1" to "5",
        // "1" to "5" and "1" to "7" respectively.
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getFailureFrequency())){
            if ("1".equals(AppealFragment.DTOList.getFailureFrequency())){
                zc.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getFailureFrequency())){
                jc.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getFailureFrequency())){
                oe.setChecked(true);
            }else if ("4".equals(AppealFragment.DTOList.getFailureFrequency())){
                jyc.setChecked(true);
            }else if ("5".equals(AppealFragment.DTOList.getFailureFrequency())){
                yglx.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getWeather())){
            if ("1".equals(AppealFragment.DTOList.getWeather())){
                qtian.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getWeather())){
                yy.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getWeather())){
                dw.setChecked(true);
            }else if ("4".equals(AppealFragment.DTOList.getWeather())){
                yw.setChecked(true);
            }else if ("5".equals(AppealFragment.DTOList.getWeather())){
                qttq.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(AppealFragment.DTOList.getSite())){
            if ("1".equals(AppealFragment.DTOList.getSite())){
                gsgl.setChecked(true);
            }else if ("2".equals(AppealFragment.DTOList.getSite())){
                ybgl.setChecked(true);
            }else if ("3".equals(AppealFragment.DTOList.getSite())){
                sq.setChecked(true);
            }else if ("4".equals(AppealFragment.DTOList.getSite())){
                sp.setChecked(true);
            }else if ("5".equals(AppealFragment.DTOList.getSite())){
                xp.setChecked(true);
            }else if ("6".equals(AppealFragment.DTOList.getSite())){
                gwlm.setChecked(true);
            }else if ("7".equals(AppealFragment.DTOList.getSite())){
                zw.setChecked(true);
            }
        }
    }

    /**
     * Builds the picker once. Its selectable range runs from about a year back up to now, and it
     * starts positioned at now. Picking a time writes the formatted text into both the visible
     * field and diagnoseDTO.
     */
    public void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        mYear = selectedDate.get(Calendar.YEAR);
        mMonth = selectedDate.get(Calendar.MONTH);//获取当前月份
        mDay = selectedDate.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        // Month is zero-based, and Calendar is lenient by default. With mMonth 0 (January), mMonth
        // - 1 is -1, which rolls back to December of the year before, so the start falls thirteen
        // months back. For any other month, the start is thirteen months back as well.
        startDate.set(mYear - 1, mMonth - 1, mDay);
        Calendar endDate = Calendar.getInstance();
        // Calendar.set leaves the hour, minute and second from getInstance untouched, so the end
        // bound is the current moment rather than midnight.
        endDate.set(mYear, mMonth, mDay);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                fssj_edit.setText(getTime(date));
                // The choice is stored at selection time, so it is kept in diagnoseDTO even if the
                // screen is left some other way than through the finish action.
                diagnoseDTO.setOccurrenceTime(getTime(date));
            }
        }).setLineSpacingMultiplier(2.0f)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish calls returnData before dismissing. Cancel skips
                                // returnData, so the field and diagnoseDTO keep their previous
                                // value.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(TimePickerView.Type.ALL)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

    }

    //获取当前选择时间
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // A new formatter is made per call, using the default locale and time zone. HH gives
        // zero-padded 24-hour text, so nine in the evening is written as 21.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onClick(View view) {
        // One handler covers the finish action, the time row and every answer button. Each answer
        // case overwrites a single diagnoseDTO field, so the last tap within a question wins.
        switch (view.getId()){
            case R.id.action_bar_clear:
                // An empty time field leaves any time already in diagnoseDTO in place, including
                // one set by the picker or kept from an earlier visit.
                if (!TextUtils.isEmpty(fssj_edit.getText().toString())){
                    diagnoseDTO.setOccurrenceTime(fssj_edit.getText().toString());
                    Log.i("AiwaysLogInfo === > "," === "+fssj_edit.getText().toString());
                }
                // Any text in the speed box is saved as motorSpeed. Choosing a preset button
                // empties the box, so a later preset choice is kept.
                if (!TextUtils.isEmpty(edit_zhuansu.getText().toString())){
                    diagnoseDTO.setMotorSpeed(edit_zhuansu.getText().toString());
                }
                // Result code 2 is the only signal sent back, and it is set before finish so the
                // caller receives it.
                setResult(2,new Intent());
                finish();
                break;
            // 发生时段弹框
            case R.id.fssj_layout:
                // The null check only matters for a click that arrives before initCustomTimePicker
                // has run.
                if (pvCustomTime != null){
                    pvCustomTime.show();
                }
                break;

            case R.id.bd:
                diagnoseDTO.setRepairingVeh("1");
                break;

            case R.id.td:
                diagnoseDTO.setRepairingVeh("2");
                break;

            case R.id.fou:
                diagnoseDTO.setRepairingVeh("0");
                break;

            case R.id.rh:
                diagnoseDTO.setWorkingCondition("1");
                break;

            case R.id.qd:
                diagnoseDTO.setWorkingCondition("2");
                break;

            case R.id.xh:
                diagnoseDTO.setWorkingCondition("3");
                break;

            case R.id.gs:
                diagnoseDTO.setRunningSpeed("1");
                break;
            case R.id.zs:
                diagnoseDTO.setRunningSpeed("2");
                break;
            case R.id.ds:
                diagnoseDTO.setRunningSpeed("3");
                break;

            case R.id.gg:
                diagnoseDTO.setAbnormalSound("1");
                break;
            case R.id.zz:
                diagnoseDTO.setAbnormalSound("2");
                break;
            case R.id.qt:
                diagnoseDTO.setAbnormalSound("3");
                break;

            case R.id.cl:
                diagnoseDTO.setTroubleLamp("1");
                break;
            case R.id.ysl:
                diagnoseDTO.setTroubleLamp("2");
                break;
            case R.id.ss:
                diagnoseDTO.setTroubleLamp("3");
                break;

            // These presets share motorSpeed with the typed speed. Because onCheckedChanged
            // empties the box when a preset is picked, the finish step's text check does not
            // overwrite the preset code.
            case R.id.ts:
                diagnoseDTO.setMotorSpeed("1");
                break;
            case R.id.zsyz:
                diagnoseDTO.setMotorSpeed("2");
                break;
            case R.id.gsyz:
                diagnoseDTO.setMotorSpeed("3");
                break;

            case R.id.zc:
                diagnoseDTO.setFailureFrequency("1");
                break;
            case R.id.jc:
                diagnoseDTO.setFailureFrequency("2");
                break;
            case R.id.oe:
                diagnoseDTO.setFailureFrequency("3");
                break;
            case R.id.jyc:
                diagnoseDTO.setFailureFrequency("4");
                break;
            case R.id.yglx:
                diagnoseDTO.setFailureFrequency("5");
                break;

            case R.id.qtian:
                diagnoseDTO.setWeather("1");
                break;
            case R.id.yy:
                diagnoseDTO.setWeather("2");
                break;
            case R.id.dw:
                diagnoseDTO.setWeather("3");
                break;
            case R.id.yw:
                diagnoseDTO.setWeather("4");
                break;
            case R.id.qttq:
                diagnoseDTO.setWeather("5");
                break;
            // zw is handled first here, but it maps to "7", the last site code, matching checkDto.
            case R.id.zw:
                diagnoseDTO.setSite("7");
                break;

            case R.id.gsgl:
                diagnoseDTO.setSite("1");
                break;
            case R.id.ybgl:
                diagnoseDTO.setSite("2");
                break;
            case R.id.sq:
                diagnoseDTO.setSite("3");
                break;
            case R.id.sp:
                diagnoseDTO.setSite("4");
                break;
            case R.id.xp:
                diagnoseDTO.setSite("5");
                break;
            case R.id.gwlm:
                diagnoseDTO.setSite("6");
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // clearCheck reports checkedId -1, so this guard ignores the callbacks fired by the
        // clearCheck calls below and by the speed watcher. That stops the paired groups from
        // clearing each other in turn.
        if (radioGroup != null && checkedId > 0) {
            RadioGroup rg1 = weixiu_group;
            RadioGroup rg2 = zhuangtai_group;
            RadioGroup rg3 = sudu_group;
            RadioGroup rg4 = yixiang_group;
            RadioGroup rg5 = zhishideng_group;
            RadioGroup rg6 = zhuansu_group;

            if (radioGroup == zhuansu_group) {
                edit_zhuansu.setText("");
            }

            // Groups split over two rows act as one: checking one row clears the other
            if (radioGroup == gzpv_group1) {
                gzpv_group2.clearCheck();
            } else if (radioGroup == gzpv_group2) {
                gzpv_group1.clearCheck();
            }

            // Weather and site rows use the same two-row pairing as the frequency rows above.
            if (radioGroup == tianqi_group1) {
                tianqi_group2.clearCheck();
            } else if (radioGroup == tianqi_group2) {
                tianqi_group1.clearCheck();
            }

            if (radioGroup == didian_group1) {
                didian_group2.clearCheck();
            } else if (radioGroup == didian_group2) {
                didian_group1.clearCheck();
            }

            // RadioGroup.check returns early when the id is already the checked one, so this call
            // does not fire the listener a second time.
            radioGroup.check(checkedId);
        }
    }
}
