/*
 * Binds appointment records: brand, store name, address and logo, then the appointment date, its
 * weekday and its hour. The date string from TimeUtils is parsed back with a yyyy-MM-dd pattern to
 * find the weekday, which is looked up in a table that starts on Sunday.
 */
package com.ralneno.rentinga.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.model.MJAppointmentModel;
import com.ralneno.rentinga.utils.GlideUtils;
import com.ralneno.rentinga.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 预约登记
 */
public class MJAppointmentRecordAdapter extends BaseQuickAdapter<MJAppointmentModel, BaseViewHolder> {
    public MJAppointmentRecordAdapter(int layoutResId, List<MJAppointmentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MJAppointmentModel item) {
        helper.setText(R.id.tvApartmentShopName, item.getApartmentBrand() + "公寓");
        helper.setText(R.id.tvShopName, item.getApartmentName());
        helper.setText(R.id.tvAddress, "地址: " + item.getApartmentAddress());
        GlideUtils.getInstance().load(mContext, item.getApartmentLogo(), helper.getView(R.id.ivImage), R.mipmap.mj_mojo_image_is_null_bg);
        // This string is both displayed and parsed below, so its format must match yyyy-MM-dd for
        // the weekday to appear.
        String date = TimeUtils.getDataString(item.getDateTime());
        helper.setText(R.id.tvDate, date);
        String[] mWeekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            // Calendar numbers days from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // mWeekDays; a Monday yields 2 and shows "星期一".
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            helper.setText(R.id.tvWeek, mWeekDays[dayWeek - 1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvHour, TimeUtils.getDataString(item.getDateTime(), "HH:mm"));
    }
}
