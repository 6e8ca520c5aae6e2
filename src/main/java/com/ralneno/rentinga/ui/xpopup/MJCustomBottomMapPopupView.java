/*
 * Offers a driving route to one destination in whichever of three map apps are installed. initData
 * checks each package for a launch intent, lists the names of the installed ones followed by 取消,
 * and binds them to a RecyclerView. initView must run first because it supplies that view, and
 * initListener last because it needs the adapter. A tap closes the popup and builds an
 * app-specific URI: Baidu gets the constructor coordinates as given, while the other two get them
 * after bMapTransQQMap's BD09 conversion.
 */
package com.ralneno.rentinga.ui.xpopup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.adapter.MJMapItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class MJCustomBottomMapPopupView extends BottomPopupView {

    private Context context;

    private MJMapItemAdapter adapter;

    private List<String> list;
    private RecyclerView recyclerView;
    private String address;
    /**
     * lng and lat are taken as BD09 coordinates, the system bMapTransQQMap converts from.
     */
    private double lng;
    private double lat;

    public MJCustomBottomMapPopupView(Context context, double lng, double lat, String address) {
        super(context);
        this.context = context;
        this.lng = lng;
        this.lat = lat;
        this.address = address;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        initListener();
    }

    private void initData(){
        list = new ArrayList<>();

        //判断是否安装地图应用
        boolean isCheckTx = context.getPackageManager().getLaunchIntentForPackage("com.tencent.map") != null;//腾讯地图
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // entry, so a non-null result counts as installed.
        boolean isCheckBd = context.getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null;//百度地图
        boolean isCheckGd = context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null;//高德地图


        if (isCheckTx) list.add("腾讯地图");
        if (isCheckBd) list.add("百度地图");
        if (isCheckGd) list.add("高德地图");
        // 取消 is always last and matches none of the names checked in the click handler, so tapping
        // it only dismisses.
        list.add("取消");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MJMapItemAdapter(R.layout.mj_item_map_name_layout,list);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    private void initListener() {
        findViewById(R.id.relativeLayout).setOnClickListener(new OnClickListener() {//空白处
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                String mapName = (String) adapter.getData().get(position);
                // Both calls run the same conversion, once keeping the longitude (type 1) and once
                // the latitude (type 2).
                double qqLng = bMapTransQQMap(lng,lat,1);
                double qqLat = bMapTransQQMap(lng,lat,2);
                if (mapName.equals("高德地图")){
                    try {
                        // setPackage limits the amapuri VIEW intent to the Amap package, and the
                        // address is URL-encoded so spaces or & in it cannot break the query. If
                        // startActivity throws, for example because no activity matches, the
                        // exception is only printed.
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("amapuri://route/plan/?"+ "dlat=" + qqLat + "&dlon=" + qqLng + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
                        intent.setPackage("com.autonavi.minimap");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (mapName.equals("百度地图")){
                    try {
                        // Intent.getIntent parses the intent: URI form, which carries the bdapp
                        // scheme and the Baidu package inside the string; a malformed string
                        // throws URISyntaxException, which the catch absorbs. Here lat comes
                        // before lng, unconverted.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + lat + "," + lng + "|name:"+ Uri.encode(address) + // 终点
                                "&mode=driving&" + // 导航路线方式
                                "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        context.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (mapName.equals("腾讯地图")){
                    try {
                        Intent intent = new Intent();
                        // tocoord takes the converted pair as lat,lng; the intent names no
                        // package, so Android picks an app that handles the qqmap scheme.
                        String url = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord="+qqLat+","+qqLng+"&policy=2&referer=myapp";
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    /// BD09(百度地图)到腾讯坐标转换
    /// - Parameters:
    ///   - bd_lon: 百度经度
    ///   - bd_lat: 百度纬度
    ///   - type:设置1，返回经度，2，返回纬度
    ///   - returnValue: 腾讯对应通用坐标
    public double bMapTransQQMap(double bd_lon, double bd_lat,int type) {

        // x_pi is π scaled by 3000/180. The input is shifted by 0.0065 and 0.006, turned into a
        // radius z and an angle theta with small sine and cosine corrections, then turned back
        // into x and y. For example, lng 0.0065 and lat 0.006 give x = y = 0, so z = 0 and both
        // outputs are 0. type 1 returns the longitude; any other value returns the latitude.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        if (type ==1){
            return gg_lng;
        }else{
            return gg_lat;
        }
    }

    /// 腾讯坐标到BD09(百度地图)转换
    /// - Parameters:
    ///   - gg_lng: 火星经度
    ///   - gg_lat: 火星纬度
    public void qqMapTransBMap(double gg_lng, double gg_lat) {

        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lng;
        double y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mj_custom_bottom_map_screen_popup;
    }
}
