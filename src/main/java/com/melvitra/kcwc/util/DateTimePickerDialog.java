/*
 * Shows an AlertDialog holding a date picker and a 24-hour time picker, both inflated from a
 * layout and seeded from an initial text such as "2009年6月2日 12:08" or, when that text is empty,
 * from the current time. Every date or time change rebuilds a "yyyy-MM-dd HH:mm" string into
 * selectedTime and the dialog title, and the positive button hands that string to the listener.
 * parseCalendar splits the initial text with cutSegment on 日, 年, 月 and ':'. onDateChanged reads
 * the datePicker, timePicker and dialog fields, so it only works once showDialog has assigned all
 * three.
 */
package com.melvitra.kcwc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.melvitra.kcwc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private TimePicker timePicker;
	private AlertDialog dialog;
	private Activity activity;
	private String initialTime;
	private String selectedTime;
	private ScrollView scrollView;

	public DateTimePickerDialog(Activity activity, String initialTime) {
		super();
		this.activity = activity;
		this.initialTime = initialTime;
	}

	public void initPickers(DatePicker datePickers, TimePicker timePicker) {
		Calendar calendar = Calendar.getInstance();
		// With no initial text, the same 年月日 form is built from the current time so that it can
		// serve as the first dialog title; minutes are not zero-padded, e.g. 12:8.
		if (initialTime == null || "".equals(initialTime)) {
			initialTime = calendar.get(Calendar.YEAR) + "年"
					+ (calendar.get(Calendar.MONTH) + 1) + "月"
					+ calendar.get(Calendar.DAY_OF_MONTH) + "日 "
					+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ calendar.get(Calendar.MINUTE);// 2009年6月2日 12:08
		} else {
			// Throws NumberFormatException if any of year, month, day, hour or minute is missing
			// or not numeric, because Integer.valueOf("") fails.
			calendar = parseCalendar(initialTime);
		}
		// Calendar.MONTH is zero-based, which matches what DatePicker.init expects, so no
		// adjustment is needed here.
		datePickers.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}

	/**
	 * 弹出日期时间选择框
	 */
	public AlertDialog showDialog(TextView inputDate,
			OnDateTimeSetListener listener) {
		LinearLayout linearLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.common_datetime, null);
		datePicker = (DatePicker) linearLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) linearLayout.findViewById(R.id.timepicker);
		scrollView = (ScrollView) linearLayout.findViewById(R.id.mScrollView);
		initPickers(datePicker, timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		// Stops the enclosing ScrollView from taking over the drag so the time picker's spinners
		// can scroll; returning false lets the picker still handle the event itself.
		timePicker.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// The title starts as the initial text and is replaced in the "yyyy-MM-dd HH:mm" form by
		// the onDateChanged call below.
		dialog = new AlertDialog.Builder((activity))
				.setTitle(initialTime)
				.setView(linearLayout)
				.setPositiveButton("设置",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								listener.onDateTimeSet(selectedTime);
							}

						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
		// Must run after show() has assigned dialog; it fills selectedTime so that pressing the
		// positive button without touching either picker still passes a value, and its arguments
		// are ignored.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	public interface OnDateTimeSetListener {
		void onDateTimeSet(String selectedTime);
	}

	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}

	/**
	 * Ignores its parameters and reads both pickers directly, which is why calls with null and
	 * zeros work; seconds and milliseconds keep the current time's values but are not part of the
	 * output.
	 */
	public void onDateChanged(DatePicker datePickers, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		selectedTime = sdf.format(calendar.getTime());
		dialog.setTitle(sdf.format(calendar.getTime()));
	}

	/**
	 * Example: "2009年6月2日 12:08" splits into "2009年6月2" and " 12:08", then into year "2009", month
	 * "6", day "2", hour " 12" and minute "08"; the month is lowered by one for Calendar.
	 */
	private Calendar parseCalendar(String text) {
		Calendar calendar = Calendar.getInstance();

		String date1 = cutSegment(text, "日", "index", "front"); // 日前
		String date2 = cutSegment(text, "日", "index", "back"); // 日后
		String year1 = cutSegment(date1, "年", "index", "front"); // 年前
		String month1 = cutSegment(date1, "年", "index", "back"); // 年后
		String month2 = cutSegment(month1, "月", "index", "front"); // 月前
		String day1 = cutSegment(month1, "月", "index", "back"); // 月后
		String hour1 = cutSegment(date2, ":", "index", "front"); // 时前
		String minute1 = cutSegment(date2, ":", "index", "back"); // 时后

		calendar.set(Integer.valueOf(year1.trim()),
				Integer.valueOf(month2.trim()) - 1,
				Integer.valueOf(day1.trim()), Integer.valueOf(hour1.trim()),
				Integer.valueOf(minute1.trim()));
		return calendar;
	}

	/**
	 * indexStr "index" cuts at the first occurrence and any other value cuts at the last; cutType
	 * "front" returns the text before it and anything else the text after it; "" when the segment
	 * is absent. Only one character after the index is skipped, e.g. cutSegment("a:b:c", ":",
	 * "last", "back") gives "c".
	 */
	public static String cutSegment(String sourceStr, String segment,
			String indexStr, String cutType) {
		int indexNum;
		String resultStr = "";
		if (indexStr.equalsIgnoreCase("index")) {
			indexNum = sourceStr.indexOf(segment);
		} else {
			indexNum = sourceStr.lastIndexOf(segment);
		}
		if (cutType.equalsIgnoreCase("front"))// 截前取前端
		{
			if (indexNum != -1) {
				resultStr = sourceStr.substring(0, indexNum);
			}
		} else {
			if (indexNum != -1) {
				// 1: length(segment)=1
				resultStr = sourceStr.substring(indexNum + 1,
						sourceStr.length());
				// 此处根据分隔符的起始下标求
			}
		}
		return resultStr;
	}

}
