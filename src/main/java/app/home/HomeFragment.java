/*
 * Renders the home screen from values cached in AppPreferences: a marquee, sales-target figures, a
 * card for the last recharge, a banner slider and a grid of service tabs whose entries depend on
 * preference flags. The fragment passes itself as the listener to the login, logout and slider
 * handlers, so their results come back through onResponse and onRechargeResult. The refresh flow
 * shows a loading indicator, blocks touches on the window and sends a login request. onResponse
 * then clears that blocked state and, on SUCCESS, redraws the card from preferences. In onCreate
 * the fragment stores itself in AppConstants.cacheStore and reads
 * AppConstants.secondarySessionStore. onDestroy clears the cacheStore entry again, but only if it
 * still points at this instance.
 */
package app.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import bannerslider.views.BannerSlider;

import app.config.AppConstants;
import app.config.LocalStore;
import app.config.NetworkUtil;

import com.fenritor.R;
import com.fenritor.activity.LoadMoneyActivity;
import com.fenritor.activity.LoginActivity;
import com.fenritor.activity.OTPActivity;
import com.fenritor.activity.OperatorsActivity;
import com.fenritor.activity.ReportServicesActivity;
import com.fenritor.ipaydmr.activity.MoneyIPayActivity;
import com.fenritor.ipaykyc.KYCIPayActivity;
import com.fenritor.model.HomeTabBean;
import com.fenritor.model.RechargeBean;
import com.fenritor.paytm.activity.AddMoneyActivity;
import com.fenritor.usingupi.activity.UsingMobRobUPIActivity;
import com.fenritor.usingupi.activity.UsingUPIPaytmActivity;

import app.login.LoginHandler;
import login.LogoutHandler;
import login.SliderHandler;

import adapter.TabGridAdapter;

import prefs.AppPreferences;

import logging.AppLogger;

import banners.BannerImage;
import banners.ResourceBannerImage;
import banners.UrlBannerImage;

import events.BannerClickListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import content.ContentStore;

import cn.pedant.SweetAlert.SweetAlertDialog;

import listener.OperatorCallback;
import listener.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements View.OnClickListener, OperatorCallback, PrefsStore {

    /**
     * Tag set on AppLogger before each logged exception and used by Log.e in onActivityResult.
     */
    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * onActivityResult compares incoming results against this value, and only a match triggers the
     * refresh flow.
     */
    public int requestCode = 10923;
    /**
     * Views of the last-recharge card. They are looked up in onCreateView and filled again in
     * onResponse when a request returns SUCCESS.
     */
    private TextView providerText;
    private TextView mobileText;
    private TextView amountText;
    private TextView timeText;
    private TextView statusText;
    private LocalStore requestHelper;
    /**
     * Sales-target views, filled once from preference strings when the view is created.
     */
    private TextView saleTargetView;
    private TextView totalSalesView;
    private TextView remainingTargetView;
    private TextView titleText;
    private TextView marqueeText;
    private BannerSlider bannerSlider;
    private GridView tabGrid;
    private TabGridAdapter tabAdapter;
    private View rootView;
    private ProgressDialog progressDialog;

    private AppPreferences sharePref;
    private CoordinatorLayout coordinatorLayout;
    private String rechargeAmount = "0";
    private String rechargeNumber = "";
    private String rechargeOperator = "";
    private String requestTime = "";
    private String requestResult = "";
    private String transactionId = "";
    private String externalRef = "";
    private String operatorRef = "";
    private String emailID = "";
    private String returnUrl = "";
    private String message = "";

    /**
     * Set to this in onCreate. It is the listener handed to every handler call, which routes
     * replies back into onResponse and onRechargeResult.
     */
    private OperatorCallback responseListener;
    private PrefsStore fallbackListener;
    /**
     * Taken from AppConstants.secondarySessionStore once, in onCreate. It is notified after a
     * successful refresh, and a value assigned to that static later is not picked up.
     */
    private PrefsStore mainListener;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after
     * configuration changes or process death.
     */
    public HomeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Keeps the soft keyboard hidden while this screen is shown. getActivity is valid here
        // because onCreate runs after the fragment is attached.
        getActivity().getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstance);
        // Preferences must be ready before onCreateView, which reads every displayed value from
        // them.
        sharePref = new AppPreferences(getActivity());
        requestHelper = new LocalStore(getActivity());
        responseListener = this;
        fallbackListener = this;

        // Registers this instance in a static slot. onDestroy clears the slot only if it still
        // holds this instance, so a newer fragment's registration survives.
        AppConstants.cacheStore = this;
        mainListener = AppConstants.secondarySessionStore;

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        // Initialises the shared image loader with default settings only when no earlier code has
        // done so. The same guard is repeated in onRechargeResult.
        ImageLoader manager = ImageLoader.getInstance();
        if(!manager.isInited()) {
            manager.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorhome);
        // The loading indicator starts hidden. The refresh paths make it visible, and onResponse
        // or the offline branch hide it again.
        rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);

        marqueeText = (TextView) rootView.findViewById(R.id.marqueetext);
        // Starts with a full-size layout. The posted runnable below then pins the view to its
        // measured pixel size once layout has run.
        marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The marquee is shown only when the stored text is longer than one character. For
        // example, "" or "x" hides the strip, while "Hi" shows it.
        if(sharePref.getMarqueeText().length()>1){
            // The stored text may contain HTML tags, which fromHtml renders. A TextView marquee
            // scrolls only when it is single-line and selected, which is why the next two calls
            // follow.
            marqueeText.setText(Html.fromHtml(sharePref.getMarqueeText()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        }
        else {
            marqueeText.setVisibility(View.GONE);
        }
        // The runnable runs after the first layout pass, when getWidth and getHeight return real
        // sizes. A view set to GONE measures 0 by 0 here.
        marqueeText.post(new Runnable() {
            public void run() {
                // Get width of control here
                marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(marqueeText.getWidth(), marqueeText.getHeight()));
            }
        });
        bannerSlider = (BannerSlider) rootView.findViewById(R.id.banner_slider1);

        // The banner request starts during view creation. The images are applied later, when
        // onResponse receives "899" and calls showBanners.
        requestBanners();

        titleText = (TextView) rootView.findViewById(R.id.textbox);
        tabGrid = (GridView) rootView.findViewById(R.id.gridviewtab);
        // Must come after tabGrid is assigned, because setupTabGrid binds the adapter to it and
        // may hide the tab container inside rootView.
        setupTabGrid();
        titleText.setText(getString(R.string.recharge_paybills));
        saleTargetView = (TextView) rootView.findViewById(R.id.saletarget);
        totalSalesView = (TextView) rootView.findViewById(R.id.totalsales);
        remainingTargetView = (TextView) rootView.findViewById(R.id.remainingtarget);

        saleTargetView.setText(sharePref.getSaleTarget());
        totalSalesView.setText(sharePref.getTotalSales());
        remainingTargetView.setText(sharePref.getRemainingTarget());

        // Any exception in this block, including a ParseException from the stored time, falls
        // through to the catch. The catch then shows the raw stored time string.
        try {
            providerText = (TextView) rootView.findViewById(R.id.recharge_provider);
            providerText.setText(sharePref.getRechargeProvider());

            mobileText = (TextView) rootView.findViewById(R.id.recharge_mn);
            mobileText.setText(sharePref.getRechargeMobile());

            amountText = (TextView) rootView.findViewById(R.id.recharge_amount);
            // The amount is shown as the rupee-symbol constant followed by the stored string. For
            // example, "100" becomes the symbol plus "100".
            amountText.setText(AppConstants.rupeeSymbolText + sharePref.getRechargeAmount());

            timeText = (TextView) rootView.findViewById(R.id.recharge_time);
            statusText = (TextView) rootView.findViewById(R.id.recharge_status);

            // Formatting is skipped when the stored time is empty or is the literal string "null",
            // which leaves the time view blank.
            if(!sharePref.getRechargeTime().equals("null")  && sharePref.getRechargeTime().length()>0) {
                String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
                // The input pattern is a local timestamp with a literal T and no zone.
                // DateFormat.parse(String) ignores trailing text, so a suffix such as fractional
                // seconds does not cause a failure.
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                Date date = inputFormat.parse(sharePref.getRechargeTime());

                // The output shows the weekday, day, full month name, year, 24-hour hour, minutes
                // and an AM/PM marker, using the device's default locale.
                String outputPattern = "EE dd MMMM yyyy HH:mm:aa";
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                timeText.setText(outputFormat.format(date));
            }
            else {
                timeText.setText("");
            }
            // Only the exact, case-sensitive status "FAILED" turns red. Every other status,
            // including an empty one, is shown in green.
            if(sharePref.getRechargeStatus().equals("FAILED")){
                statusText.setTextColor(Color.RED);
                statusText.setText(sharePref.getRechargeStatus());
            }
            else {
                statusText.setTextColor(Color.parseColor("#259b24"));
                statusText.setText(sharePref.getRechargeStatus());
            }
        }
        catch (Exception e) {
            timeText.setText(sharePref.getRechargeTime());
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
        // All four buttons share onClick, which dispatches on the view id.
        rootView.findViewById(R.id.add_money).setOnClickListener(this);
        rootView.findViewById(R.id.scanqr).setOnClickListener(this);
        rootView.findViewById(R.id.refresh_fab).setOnClickListener(this);
        rootView.findViewById(R.id.fab_report).setOnClickListener(this);

        return rootView;
    }

    /**
     * Despite its name, this sends the API token to the logout URL through LogoutHandler. It is
     * called from onRechargeResult when actionType is "log".
     */
    public void requestLogin() {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.apiTokenKey, sharePref.getApiToken());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                LogoutHandler.getInstance(getActivity()).sendRequest(responseListener, AppConstants.logoutUrl, params);


            } else {
                // When offline, no request is made and only an alert is shown.
                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }

        } catch (Exception e) {

            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * buildTabs is called three times here: for the size check, for the adapter, and again on
     * every tap to map a position to a tab id. Each call rebuilds the list from preferences, so a
     * tap resolves to the right tab only while the flags produce the same list the adapter was
     * given.
     */
    private void setupTabGrid() {
        try {
            if (buildTabs().size() > 0) {
                tabAdapter = new TabGridAdapter(getActivity(), buildTabs(), "");
                tabGrid.setAdapter(tabAdapter);
                tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        Intent intent = null;
                        // The grid position indexes into a freshly built list. For example, with
                        // only the prepaid and DTH flags on, position 0 is id 1 and position 1 is
                        // id 2.
                        int selectedTabId = buildTabs().get(position).getId();
                        // Ids 1 to 11 and 17 to 20 all open OperatorsActivity. They differ only in
                        // the title string and the type label passed as extras.
                        if (selectedTabId == 1)
                        {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_MOBILE_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.prepaidLabel);

                        }
                        else if (selectedTabId == 2)
                        {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DTH_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.dthLabel);

                        }
                        else if (selectedTabId == 3) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.postpaidLabel);

                        } else if (selectedTabId == 4) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.broadbandLabel);

                        } else if (selectedTabId == 5) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.landlineLabel);

                        } else if (selectedTabId == 6) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DATACARD_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.dataCardLabel);

                        } else if (selectedTabId == 7) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.dthConnectionLabel);

                        } else if (selectedTabId == 8) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.electricityLabel);

                        } else if (selectedTabId == 9) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.gasLabel);
                        } else if (selectedTabId == 10) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.waterBillLabel);
                        } else if (selectedTabId == 11) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.insurancePaymentLabel);

                        } else if (selectedTabId == 12) {
                            // Ids 12 and 21 only show a "coming soon" toast. They return before
                            // the shared startActivity at the end.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (selectedTabId == 17) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.loanLabel);

                        } else if (selectedTabId == 18) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.utilitiesLabel);

                        } else if (selectedTabId == 19) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.fastagTitle);

                        } else if (selectedTabId == 20) {

                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            intent.putExtra(AppConstants.typeParamKey, AppConstants.walletsLabel);

                        } else if (selectedTabId == 21) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        }else if (selectedTabId == 13) {
                            // The provider preference is written before the target screen is
                            // chosen. The KYC screen opens only when KYC is mandatory and not yet
                            // approved, and every other combination opens the money activity.
                            sharePref.setIpayProvider(AppConstants.ipayProvider);
                            if(sharePref.getUser().isIpaydmrkycmandatory()){
                                if(sharePref.getUser().isIsipaykycapproved()){
                                    intent = new Intent(getActivity(), MoneyIPayActivity.class);
                                }
                                else {
                                    intent = new Intent(getActivity(), KYCIPayActivity.class);
                                }
                            }
                            else {
                                intent = new Intent(getActivity(), MoneyIPayActivity.class);
                            }
                        } else if (selectedTabId == 51) {
                            intent = new Intent(getActivity(), LoadMoneyActivity.class);

                        } else if (selectedTabId == 52) {
                            // Id 52 does nothing when tapped.
                            return;
                        } else if (selectedTabId == 54) {
                            intent = new Intent(getActivity(), AddMoneyActivity.class);

                        } else if (selectedTabId == 55) {
                            // Id 55 starts its own activity with the slide transition and returns,
                            // which skips the shared start below.
                            Intent i = new Intent(getActivity(), UsingUPIPaytmActivity.class);
                            requireActivity().startActivity(i);
                            requireActivity().overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
                            return;
                        } else if (selectedTabId == 1003) {
                            // Every occurrence of the literal TEXT in the share URL template is
                            // replaced with the stored share text. The result is opened with
                            // ACTION_VIEW and no custom transition.
                            String url = AppConstants.whatsappShareUrl;
                            url = url.replace("TEXT",sharePref.getShareText());
                            Uri uri = Uri.parse(url);
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return;
                        } else {
                            // Unknown ids return silently.
                            return;
                        }

                        // Every branch that reaches this point has assigned intent, because each
                        // branch that leaves it null returns first.
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }

                });
            } else {
                // With no tabs, the whole tab container is hidden rather than showing an empty
                // grid.
                rootView.findViewById(R.id.tab).setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    /**
     * The list order sets the grid order, and the onItemClick mapping depends on it. Flags are
     * compared to the literal "true", so any other value, such as "TRUE", leaves the tab out. If
     * an exception occurs, the list holds only the tabs added before it.
     */
    public List<HomeTabBean> buildTabs() {
        List<HomeTabBean> tabList = new ArrayList<HomeTabBean>();

        try {
            // Ids 55 and 51 share the add-money flag but need different payment modes, so both
            // tabs can appear together.
            if(sharePref.isAddMoneyEnabled().equals("true") && sharePref.hasPaymentMode("paytm")) {
                tabList.add(new HomeTabBean(55, R.drawable.ic_rupees, getResources().getString(R.string.title_nav_money), "55"));
            }
            if(sharePref.isPaytmPgEnabled().equals("true") && sharePref.hasPaymentMode("paytmpg")) {
                tabList.add(new HomeTabBean(54, R.drawable.ic_rupee_circle, getResources().getString(R.string.mob_robo), "54"));
            }
            if(sharePref.isAddMoneyEnabled().equals("true") && sharePref.hasPaymentMode("native")) {
                tabList.add(new HomeTabBean(51, R.drawable.ic_upi_icon, getResources().getString(R.string.title_nav_money), "51"));
            }
            if(sharePref.isPrepaidEnabled().equals("true")) {
                tabList.add(new HomeTabBean(1, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "1"));
            }
            if(sharePref.isDthEnabled().equals("true")) {
                tabList.add(new HomeTabBean(2, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "2"));
            }
            if(sharePref.isPostpaidEnabled().equals("true")) {
                tabList.add(new HomeTabBean(3, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "3"));
            }
            if(sharePref.isBroadbandEnabled().equals("true")) {
                tabList.add(new HomeTabBean(4, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "4"));
            }
            if(sharePref.isLandlineEnabled().equals("true")) {
                tabList.add(new HomeTabBean(5, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "5"));
            }
            if(sharePref.isDthConnEnabled().equals("true")) {
                tabList.add(new HomeTabBean(7, R.drawable.ic_dish_conn, getResources().getString(R.string.DTH_CONN_HOME), "7"));
            }
            if(sharePref.isElectricityEnabled().equals("true")) {
                tabList.add(new HomeTabBean(8, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "8"));
            }
            if(sharePref.isGasEnabled().equals("true")) {
                tabList.add(new HomeTabBean(9, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "9"));
            }
            if(sharePref.isWaterEnabled().equals("true")) {
                tabList.add(new HomeTabBean(10, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "10"));
            }
            if(sharePref.isInsuranceEnabled().equals("true")) {
                tabList.add(new HomeTabBean(11, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "11"));
            }
            if(sharePref.isBusEnabled().equals("true")) {
                tabList.add(new HomeTabBean(12, R.drawable.ic_bus, getResources().getString(R.string.BUS_HOME), "12"));
            }
            // These five tabs and the share tab are added regardless of preferences. As a result,
            // the list is empty only if an exception happens before the first add.
            tabList.add(new HomeTabBean(17, R.drawable.ic_transaction, getResources().getString(R.string.LOAN_HOME), "17"));
            tabList.add(new HomeTabBean(18, R.drawable.ic_utilities, getResources().getString(R.string.TITLE_UTILITIES_HOME), "18"));
            tabList.add(new HomeTabBean(19, R.drawable.ic_fastag, getResources().getString(R.string.FASTTAG_HOME), "19"));
            tabList.add(new HomeTabBean(20, R.drawable.ic_wallet, getResources().getString(R.string.TITLE_WALLET_HOME), "20"));
            tabList.add(new HomeTabBean(21, R.drawable.ic_cart, getResources().getString(R.string.SHOP_HOME), "21"));
            if(sharePref.isDmrEnabled().equals("true")) {
                // This label is a literal string with a trailing newline, not a string resource.
                tabList.add(new HomeTabBean(13, R.drawable.ic_home_money, "DMR\n", "13"));
            }
            // The share tab is always added last.
            tabList.add(new HomeTabBean(1003, R.drawable.ic_whatsapp, getResources().getString(R.string.talk2us), "1003"));

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
        }

        return tabList;
    }

    /**
     * Sends the API token to the slider-images URL. The reply reaches onResponse, where "899"
     * triggers showBanners.
     */
    public void requestBanners() {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.apiTokenKey, sharePref.getApiToken());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                SliderHandler.getInstance(getActivity()).sendRequest(responseListener, AppConstants.sliderImagesUrl, params);


            } else {

                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }

        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only while it is showing, so calling this repeatedly is harmless.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Builds one URL banner per entry in ContentStore.banners, replacing each space with %20. For
     * example, "a b.jpg" becomes "a%20b.jpg". With no entries, a single logo resource banner is
     * shown instead.
     */
    private void showBanners() {
        try {
            List<BannerImage> remoteImages = new ArrayList<>();
            if (ContentStore.banners.size() > 0 && ContentStore.banners != null) {
                for (int i = 0; i < ContentStore.banners.size(); i++) {
                    remoteImages.add(new UrlBannerImage(ContentStore.banners.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {

                remoteImages.add(new ResourceBannerImage(R.drawable.logo));

            }

            bannerSlider.setBanners(remoteImages);
            // The click listener is empty, so tapping a banner has no effect.
            bannerSlider.setOnBannerClickListener(new BannerClickListener() {
                @Override
                public void onBannerClick(int position) {
                }

            });

        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the data by sending a full login request with the stored uid, password, IP and
     * registration id. Callers show the indicator and block touches before calling this.
     */
    private void requestRechargeStatus() {
        try {
            if (NetworkUtil.NetworkHelper.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConstants.uidKey, sharePref.getUid());
                params.put(AppConstants.pwdKey, sharePref.getPassword());
                params.put(AppConstants.ipKey, sharePref.getIp());
                params.put(AppConstants.regIdKey, sharePref.getRegId());
                params.put(AppConstants.formatParam, AppConstants.jsonKey);
                LoginHandler.getInstance(getActivity()).sendLoginRequest(responseListener, sharePref.getUid(), sharePref.getPassword(), true, AppConstants.loginUrl, params);

            } else {
                // Offline, this undoes the loading state the caller set up. Otherwise the window
                // would stay untouchable with no response coming to clear it.
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.add_money:

                    // Add money opens the UPI screen only when the flag is "true" and the payment
                    // mode "mrobo" is present. In every other case it shows "coming soon".
                    if(sharePref.isAddMoneyEnabled().equals("true") && sharePref.hasPaymentMode("mrobo")) {
                        Intent intent = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
                        return;
                    }
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();

                    break;

                case R.id.scanqr:
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();

                    break;
                case R.id.refresh_fab:
                    // Touches are blocked with FLAG_NOT_TOUCHABLE before the request is sent.
                    // onResponse clears the flag, or requestRechargeStatus clears it when offline.
                    rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    requestRechargeStatus();
                    break;

                case R.id.fab_report: {
                    Intent i = new Intent(getActivity(), ReportServicesActivity.class);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
                }
                break;

            }
        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    /**
     * When both preferences and a bean are supplied, the recharge card is refreshed. Otherwise an
     * actionType of "log" triggers a logout request. Exceptions here are logged but not printed.
     */
    @Override
    public void onRechargeResult(AppPreferences preferences, RechargeBean rechargeBean, String actionType, String response) {
        try {
            if (preferences != null && rechargeBean != null) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                requestRechargeStatus();
            }
            else if(actionType.equals("log")) {
                requestLogin();
            }

            ImageLoader manager = ImageLoader.getInstance();
            if(!manager.isInited()) {
                manager.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }

        } catch (Exception e) {
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onResponse(String response, String message) {
        // Replies can arrive after the fragment has detached. Returning early avoids touching a
        // missing activity.
        if (getActivity() == null) return;
        try {
            // Every reply first clears the loading indicator, the touch block and the progress
            // dialog, whichever branch follows.
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            hideProgress();
            // SUCCESS means the handler has finished its work. The marquee, card and status are
            // redrawn from preferences, repeating the formatting rules used in onCreateView.
            if (response.equals("SUCCESS")) {
                marqueeText.setText(Html.fromHtml(sharePref.getMarqueeText()));
                marqueeText.setSingleLine(true);
                marqueeText.setSelected(true);

                providerText.setText(sharePref.getRechargeProvider());
                mobileText.setText(sharePref.getRechargeMobile());
                amountText.setText(AppConstants.rupeeSymbolText + sharePref.getRechargeAmount());

                try {
                    if(!sharePref.getRechargeTime().equals("null") && sharePref.getRechargeTime().length()>0) {
                        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                        Date date = inputFormat.parse(sharePref.getRechargeTime());

                        String outputPattern = "EE dd MMMM yyyy HH:mm:aa";
                        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                        timeText.setText(outputFormat.format(date));
                    }
                    else {
                        timeText.setText("");
                    }
                    if(sharePref.getRechargeStatus().equals("FAILED")){
                        statusText.setTextColor(Color.RED);
                        statusText.setText(sharePref.getRechargeStatus());
                    }
                    else {
                        statusText.setTextColor(Color.parseColor("#259b24"));
                        statusText.setText(sharePref.getRechargeStatus());
                    }
                }
                catch (Exception e) {
                    // If the stored time cannot be parsed, it is shown as the raw string, as in
                    // onCreateView.
                    timeText.setText(sharePref.getRechargeTime());
                    AppLogger.getInstance().setTag(TAG);
                    AppLogger.getInstance().logException(e);
                    e.printStackTrace();
                }

                // When a listener was registered, it is notified with the preferences, a null bean
                // and the fixed strings "1" and "2".
                if (mainListener != null) {

                    mainListener.onRechargeResult(sharePref, null, "1", "2");

                }

            } else if (response.equals("LOGINOTP")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // LOGINOTP sends the user to the OTP screen and finishes the host activity, so
                // Back does not return here.
                Intent intent = new Intent(getActivity(), OTPActivity.class);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (response.equals("899")) {
                showBanners();
            } else if (response.equals("LOGOUT")) {
                // LOGOUT clears the session with the logout action and zero amounts, opens the
                // login screen, finishes the host activity and shows the server message.
                sharePref.clearSession(AppConstants.logoutAction, AppConstants.zeroAmount, AppConstants.zeroAmount);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else if (response.equals("100")) {
                // "100" ends handling silently. The loading state has already been cleared above.
                return;
            } else if (response.equals("101")) {


                // "101" and "ERROR" show the server's message. Any unrecognised code shows the
                // generic server string instead.
                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();

            } else if (response.equals("FAILED")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // FAILED opens the login screen and finishes the host activity without calling
                // clearSession, unlike LOGOUT.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (response.equals("ERROR")) {
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {

                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new SweetAlertDialog(getActivity(), 3)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }
        } catch (Exception e) {
            // If any branch throws, the indicator is hidden and touches are restored so the screen
            // stays usable.
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The slot is cleared only if it still holds this instance, which prevents a newer
        // fragment's registration from being erased.
        if (AppConstants.cacheStore == this) AppConstants.cacheStore = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results with other request codes are ignored completely.
            if (requestCode == this.requestCode) {

                if (resultCode == Activity.RESULT_OK) {
                    //Getting the passed result
                    String result = data.getStringExtra("result");
                    // The result is logged only when the global AppConstants.isEnabled switch is
                    // on.
                    if (AppConstants.isEnabled) {
                        Log.e(TAG, result.toString());
                    }

                } else if (resultCode == Activity.RESULT_CANCELED && data != null) {

                    String result = data.getStringExtra("result");

                    if (result != null) {

                        boolean isUpdate = result.equalsIgnoreCase("");
                    }
                }

                // After a matching result of any kind, the refresh flow runs: indicator shown,
                // touches blocked, login request sent.
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                requestRechargeStatus();
            }
        } catch (Exception e) {
            // Restores the window to a touchable state when handling the result fails.
            rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            AppLogger.getInstance().setTag(TAG);
            AppLogger.getInstance().logException(e);
            e.printStackTrace();
        }

    }

}
