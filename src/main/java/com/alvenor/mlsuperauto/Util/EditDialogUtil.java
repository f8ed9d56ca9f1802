package com.alvenor.mlsuperauto.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alvenor.mlsuperauto.Bean.TimerBean;
import com.alvenor.mlsuperauto.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Input dialogs: text, number, min/max, delay with its unit, a bottom menu, a tip with a picture
 * and the timer list of a time trigger. Each listener hears only a confirmed input.
 */
public class EditDialogUtil {

    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * @param type 2 asks for a number, anything else for text
     */
    public void edit(final Context context, int type, String title, String hint, String value, final EditMethod editMethod) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_util_edit);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        final EditText editText = dialog.findViewById(R.id.id_edit);
        editText.setInputType(type == 2 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        editText.setHint(hint);
        if (value != null) {
            editText.setText(value);
            editText.setSelection(value.length());
        }
        bind(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    toast(context, R.string.dlg_input_empty);
                    return;
                }
                dialog.dismiss();
                editMethod.edit(text);
            }
        });
    }

    /** Two numbers; the minimum may not exceed the maximum. */
    public void choseMaxAndMin(final Context context, String title, final OnMaxMinListener onMaxMinListener) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_util_edit);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        final EditText editMin = dialog.findViewById(R.id.id_edit);
        final EditText editMax = dialog.findViewById(R.id.id_edit2);
        editMax.setVisibility(View.VISIBLE);
        editMin.setInputType(InputType.TYPE_CLASS_NUMBER);
        editMax.setInputType(InputType.TYPE_CLASS_NUMBER);
        editMin.setHint(R.string.dlg_min);
        editMax.setHint(R.string.dlg_max);
        bind(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int min, max;
                try {
                    min = Integer.parseInt(editMin.getText().toString().trim());
                    max = Integer.parseInt(editMax.getText().toString().trim());
                } catch (NumberFormatException e) {
                    toast(context, R.string.dlg_input_empty);
                    return;
                }
                if (min > max) {
                    toast(context, R.string.dlg_min_max_err);
                    return;
                }
                dialog.dismiss();
                onMaxMinListener.result(min, max);
            }
        });
    }

    /** A delay: the number counts seconds or milliseconds as the chosen unit says. */
    public void editMs(final Context context, String title, int value, boolean isMs, final EditMethodMs editMethodMs) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_util_edit);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        final EditText editText = dialog.findViewById(R.id.id_edit);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(value + "");
        editText.setSelection(editText.getText().length());
        final RadioGroup unit = dialog.findViewById(R.id.id_unit);
        unit.setVisibility(View.VISIBLE);
        unit.check(isMs ? R.id.id_unit_ms : R.id.id_unit_s);
        bind(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                try {
                    num = Integer.parseInt(editText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    toast(context, R.string.dlg_input_empty);
                    return;
                }
                dialog.dismiss();
                editMethodMs.edit(num, unit.getCheckedRadioButtonId() == R.id.id_unit_ms);
            }
        });
    }

    /** A tip with a picture (0: none); the listener hears true for sure, false for cancel. */
    public void sureDialog(Context context, String title, String msg, int imgID, final setOnSureListener onSureListener) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_util_sure);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
        android.widget.ImageView img = dialog.findViewById(R.id.id_img);
        if (imgID != 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(imgID);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSureListener.sureClick(false);
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSureListener.sureClick(true);
            }
        });
    }

    /** A menu at the bottom; the listener hears the position of the row. */
    public void buttomMenuDialog(final Context context, final List<MenuBean> list, final OnMenuClickListener onMenuClickListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_util_list);
        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_sure).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ListView listView = dialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<MenuBean>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                MenuBean bean = list.get(position);
                tv.setText(bean.getName());
                tv.setCompoundDrawablesWithIntrinsicBounds(bean.getImg(), 0, 0, 0);
                tv.setCompoundDrawablePadding(24);
                return tv;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                onMenuClickListener.click(position);
            }
        });
    }

    /**
     * The timers of a time trigger (json: a TimerBean list, may be empty): add, tap to change,
     * long-press to delete; sure hands back the list.
     */
    public void showTimeList(final Context context, String json, final OnTimeListListener onTimeListListener) {
        List<TimerBean> parsed = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                parsed = new Gson().fromJson(json, new TypeToken<List<TimerBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final List<TimerBean> timerList = parsed == null ? new ArrayList<TimerBean>() : parsed;
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_util_list);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.dlg_time_del);
        final ListView listView = dialog.findViewById(R.id.id_listview);
        final ArrayAdapter<TimerBean> adapter = new ArrayAdapter<TimerBean>(context, android.R.layout.simple_list_item_1, timerList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                TimerBean bean = timerList.get(position);
                tv.setText(bean.getTime() + "  " + weekName(context, bean.getWeek()));
                return tv;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editTimer(context, timerList.get(position), adapter);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                timerList.remove(position);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerBean bean = new TimerBean();
                bean.setTime("08:00");
                bean.setWeek("");
                timerList.add(bean);
                editTimer(context, bean, adapter);
            }
        });
        bind(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onTimeListListener.result(timerList);
            }
        });
    }

    //先选时间，再选星期（0为周日，不选为每天）
    private void editTimer(final Context context, final TimerBean bean, final ArrayAdapter<TimerBean> adapter) {
        String[] hm = bean.getTime().split(":");
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                bean.setTime(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                adapter.notifyDataSetChanged();
                final String[] names = context.getResources().getStringArray(R.array.dlg_week_names);
                final boolean[] checked = new boolean[7];
                for (int i = 0; i < 7; i++) {
                    checked[i] = bean.getWeek() != null && bean.getWeek().contains(String.valueOf(i));
                }
                new AlertDialog.Builder(context)
                        .setTitle(R.string.dlg_week_title)
                        .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checked[which] = isChecked;
                            }
                        })
                        .setPositiveButton(R.string.dlg_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StringBuilder week = new StringBuilder();
                                for (int i = 0; i < 7; i++) {
                                    if (checked[i]) {
                                        week.append(week.length() > 0 ? "," : "").append(i);
                                    }
                                }
                                bean.setWeek(week.toString());
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .show();
            }
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }

    private static String weekName(Context context, String week) {
        if (week == null || !week.matches(".*\\d.*")) {
            return context.getString(R.string.dlg_every_day);
        }
        String[] names = context.getResources().getStringArray(R.array.dlg_week_names);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (week.contains(String.valueOf(i))) {
                sb.append(names[i]).append(' ');
            }
        }
        return sb.toString().trim();
    }

    //取消关闭弹框，确定交给sureClick
    private static void bind(final Dialog dialog, View.OnClickListener sureClick) {
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(sureClick);
    }

    private static void toast(Context context, int msgID) {
        Toast.makeText(context, msgID, Toast.LENGTH_SHORT).show();
    }

    public static class MenuBean {
        private int img;
        private String name;

        public MenuBean(int img, String name) {
            this.img = img;
            this.name = name;
        }

        public int getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    public interface EditMethod {
        void edit(String actionval);
    }

    public interface EditMethodMs {
        void edit(int actionval, boolean isMs);
    }

    public interface OnMaxMinListener {
        void result(int min, int max);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface setOnSureListener {
        void sureClick(boolean result);
    }

    public interface OnTimeListListener {
        void result(List<TimerBean> mList);
    }
}
