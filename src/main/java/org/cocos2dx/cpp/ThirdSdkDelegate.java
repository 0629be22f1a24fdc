/*
 * Routes in-game purchase requests from the native game layer to payment SDKs and reports each
 * outcome back through three native callbacks. notifyBilling2Pay maps a pricing-point code to a
 * row index shared by the parallel string tables and stores it in the static payid. pay then
 * builds a charge request from the _xx tables for the first SDK. If that SDK reports failure,
 * dopay retries the same row through MiCommplatform using the commodity table. A debug path
 * instead shows a dialog whose buttons fire the same callbacks directly.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.zfASu81y.jsa4Ihn6.Ir03b0Ul1;
import com.zfASu81y.jsa4Ihn6.layout.OcpG4W6Oz;
import com.zfASu81y.jsa4Ihn6.vo.CeRDf6k73;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ThirdSdkDelegate   {
	/**
	 * Eagerly created singleton; getInstance and getInstance2Jni both hand out this same object.
	 */
	private static ThirdSdkDelegate delegate_ = new ThirdSdkDelegate();
	/**
	 * Row index written by notifyBilling2Pay and read by pay; being static, it holds only the most
	 * recent purchase's row.
	 */
	public static int payid;

	    /**
	     * These constants are used only as case labels in getPricingPointInfo; their values are
	     * not contiguous and are unrelated to the row indexes of the tables below.
	     */
	    public static final int PRICIING_POINT_00 =0;
	    public static final int PRICIING_POINT_01 =1;
	    public static final int PRICIING_POINT_02 =5;
	    public static final int PRICIING_POINT_03 =3;
	    public static final int PRICIING_POINT_04 =4;
	    public static final int PRICIING_POINT_05 =10;
	    public static final int PRICIING_POINT_06 =11;
	    public static final int PRICIING_POINT_07 =12;
	    public static final int PRICIING_POINT_08 =13;
	    public static final int PRICIING_POINT_09 =30;
	    public static final int PRICIING_POINT_10 =31;
	    public static final int PRICIING_POINT_11 =32;
	    public static final int PRICIING_POINT_12 =33;
	    public static final int PRICIING_POINT_13 =34;

/**
 * Parallel tables indexed by the row from getID and used by pay: store id, title and price. For
 * example, row 0 gives "791", 购买6钻石 and price "1". An empty string marks a row with no item.
 */
static String []mobileStoreID_xx={"791","792","793","794","","788","786","787","789","","","","","790","839",""};

static String []name_Title_xx={"购买6钻石","购买36钻石","购买60钻石送20钻石","购买120钻石送60钻石","","无限道具","神 秘礼包（包月）","超值礼包","限时礼包","","","","","无限体力","增加5步",""};
static String []	Price_xx={"1","6","10","20","","20","20","1","20","","","","","10","6",""};	
public static String[] id_pingbi = { "786", "788", "787", "789", "790",
	"788", "839", "800", "1259" };
/**
 * Product codes that dopay sends to MiCommplatform, indexed by the same row as the _xx tables so a
 * fallback charges for the same item.
 */
static String [] commodity={"ZS_001.","ZS_007.","ZS_012.","ZS_025.","","DJB_001.","LB_001.","LB_002.","LB_003.","","","","","TLB_001.","WXPP_001.","","","","",};
static String [] mobileStoreID={"008","009","010","011","","012","013","014","015","","","","","016","017","","","013",""};

static String []name_Title={"1钻石","7钻石","12钻石","25钻石","","无限道具包","豪华礼包","超值礼包","限时礼包","","","","","无限体力包","增加5颗泡泡","","","豪华礼包",""};
static String []	price={"1","6","10","20","","20","20","1","20","","","","","10","2"};
static String[] name = { "购买6钻石",
	"购买36钻石",
	"购买60钻石送20钻石",
	"购买120钻石送60钻石",
	"新手大礼包",
	"无限道具",
	"豪华礼包",
	"超值礼包",
	"限时礼包",
	"",
	"",
	"",
	"",
	"无限体力包",
	"增加5颗泡泡","","","豪华礼包",""
};
String exdata;
String exdata1;

public static ThirdSdkDelegate getInstance() {
	return delegate_;
}

public static Object getInstance2Jni() {
	return delegate_;
}

/**
 * Empty, so no SDK setup happens here and callers need no particular call order.
 */
public void loadThirdSdk(Activity ay) {
}
/**
 * 显示确认对话框
 */
private void ccShowDebugPayDialog(final Context app, final String title, final String msg, final String btnText1, final String btnText2) {

	// Positive maps to success and neutral to failed; unlike the six-argument overload there is no
	// cancel button. Exceptions thrown from the native callbacks are only logged.
	GameAlertBuilder.alertBuilder(app).setTitle(title).setMessage(msg).setPositiveButton(btnText1, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				ThirdSdkDelegate.onCallbackWithSuccess();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	}).setNeutralButton(btnText2, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				ThirdSdkDelegate.onCallbackWithFailed();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	}).create().show();
}


//////////////////////////////////////////支付///////////////////////////////////////////
	
/**
 * 客户端支付 <br>
 * 
 * @param pp
 *            计费点ID <br>
 */
public void notifyBilling2Pay(final int pp) {
	// Two remaps run before the lookup: 301 becomes 300, and 201 becomes 5. Every other code
	// passes through unchanged.
	int pp1 = 0;
	int pp2  = 0;
	if(pp==301){
		pp1 = pp-1;
	}else{
		pp1 = pp;
	}
	if(pp1==201){
		pp2 = 5;
	}else{
		pp2 = pp1;
	}
	System.out.println("pp = "+pp2);
	final String[] ss = {
		"钻石购买", "购买钻石6个。价格1元。", "钻石购买", "购买钻石36个。价格6元。",
		"钻石购买", "购买钻石60个赠送20个。价格10元。", "钻石购买", "购买钻石120个赠送60个。价格20元。", "新手大礼包","购买新手大礼包","无限道具","购买无限道具大礼包~全部道具10个。价格20元","幸运大礼包","购买幸运大礼包,全部道具5个。钻石150个。价格20元",
		 "1元限购","购买1元超值活动包，全部道具1个。钻石10个。价格20元","钻石优惠限时","钻石优惠限时开启。180个钻石。价格20元","购买VIP","购买VIP","购买VIP","购买VIP","钻石VIP钻石购买","购买VIP钻石。买60送60。价格10元","钻石VIP钻石购买","购买VIP钻石。买120送120。价格20元","无限体力","无限体力10个。价格10元","加5步","恢复步数5个。价格2元"
	};

// Worked examples: pp=201 becomes 5, which is index 6, giving "786" at price "20". Both 300 and
// 301 give index 15, which only sends tishiPage a message and charges nothing. An unknown pp gives
// -1, so no payment starts and no callback fires.
int id1=getID (pp2,new int[]{10,11,12,13,0,1,5,3,4,60,61,54,55,40,31,300,301});
 payid=id1;
AppActivity app=AppActivity.getInstance();
if(id1==15){
	AppActivity.tishiPage.sendEmptyMessage(0);
}else{
if(id1>-1)

	this.pay(app);
}
}

protected void pay( Activity app) {
	
// Copying payid into a local means the listener below keeps this purchase's row even if payid
// changes before the SDK answers.
int id=payid;
	
	String task_type="0";
	String column_id=mobileStoreID_xx[id];
	// A fresh random hex id is generated for every attempt and passed as exdata.
	String exdata = UUID.randomUUID().toString().replace("-", "");
	
	CeRDf6k73 chargeInfo=new CeRDf6k73();
	chargeInfo.setTitle(name_Title_xx[id]);
	chargeInfo.setGameName("泡泡龙仙境传说");//游戏名称
	chargeInfo.setItemName(name_Title_xx[id]);//道具名称
	chargeInfo.setPrice(Price_xx[id]);//道具价格
	chargeInfo.setServiceText("4000000000");// 客服

	// Every outcome ends in one native callback, except onFailed, which hands the same row to
	// dopay instead of reporting failure.
	OcpG4W6Oz  payListener=new OcpG4W6Oz(){
		@Override
		public void onFailed() {
			try {
				
				// Only the log line is queued onto the GL thread; the fallback and the native
				// callbacks run on whatever thread invokes the listener.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Log.e("pay" ,"onFailed");
					}
					});
				// fall back to the Xiaomi payment
				ThirdSdkDelegate.this.dopay( app,  id);
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
		
		// onConfirm reports success exactly as onSuccess does.
		@Override
		public void onConfirm() {
			Log.e("pay" ,"onConfirm");
			ThirdSdkDelegate.onCallbackWithSuccess();
		}
		
		@Override
		public void onCanceled() {
			try {
				
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Log.e("pay" ,"onCanceled");
					}
					});
				ThirdSdkDelegate.onCallbackWithCancel();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
		
		@Override
		public void onSuccess() {
			try {
				
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Log.e("pay" ,"onSuccess");
					}
					});
				ThirdSdkDelegate.onCallbackWithSuccess();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	};
	// task_type is always "0"; column_id is the store id from mobileStoreID_xx for this row.
	Ir03b0Ul1.getTask(chargeInfo, 
			task_type,
			column_id,
			exdata,
			payListener);

}


protected void dopay(Activity ay,int i) {
	MiBuyInfo miBuyInfo = new MiBuyInfo();
	
	// Each attempt gets a new random order id, so a retry is never tied to an earlier order.
	miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
	String exdata1="http://sync.game.example:8022/synchronousData/api/syncDataEx/SDK_XiaoMi";
	miBuyInfo.setCpUserInfo(exdata1);
	miBuyInfo.setProductCode(commodity[i]);
	miBuyInfo.setCount(1);
	OnPayProcessListener opl=new OnPayProcessListener() {
		
		@Override
		public void finishPayProcess(int code) {
			// Codes 0 and -18005 report success, while -18004 and -18003 report failure. Any other
			// code fires no callback, so the game gets no result for it.
			switch (code) {
				case -18005:
					ThirdSdkDelegate.onCallbackWithSuccess();
				    break;
				case -18004:
					ThirdSdkDelegate.onCallbackWithFailed();
				    break;    
				case -18003:
					ThirdSdkDelegate.onCallbackWithFailed();
				    break;
				case 0:
					ThirdSdkDelegate.onCallbackWithSuccess();
				    break;
				default:
				    break;
				}	
			}
	};
	MiCommplatform.getInstance().miUniPay(ay, miBuyInfo, opl);

}
/**
 * Linear search that returns the position of the first match, or -1 when pp is absent.
 */
public int getID(int pp,int[]pricingPoints){
	int index=-1;
		for(int i=0;i<pricingPoints.length;i++){
			if(pricingPoints[i] == pp){
				index =	i;
				break;
			}
			else{
				continue;
			}
		}
return index;

}

/**
 * The dialog is built on the UI thread through runOnUiThread, because this method can be called
 * from other threads.
 */
public void activateDebugPayDialog(final String msg) {
	final Activity app = AppActivity.getInstance();
	app.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			ccShowDebugPayDialog(app, "调试支付", msg, "成功", "失败", "取消");
		}
	});
}

/**
 * 显示确认对话框
 */
private void ccShowDebugPayDialog(final Context app, final String title, final String msg, final String btnText1, final String btnText2, final String btnText3) {

	// Each of the three buttons maps to exactly one native callback: success, failed or cancel.
	GameAlertBuilder.alertBuilder(app).setTitle(title).setMessage(msg).setPositiveButton(btnText1, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				ThirdSdkDelegate.onCallbackWithSuccess();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	}).setNeutralButton(btnText2, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				ThirdSdkDelegate.onCallbackWithFailed();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	}).setNegativeButton(btnText3, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				ThirdSdkDelegate.onCallbackWithCancel();
			} catch (Exception e) {
				GameLog.printStackTrace(e);
			}
		}
	}).create().show();
}

/**
 * 调试用计费点说明 <br>
 * 
 * @param pp
 *            计费点常量 <br>
 * @return 计费点信息描述 <br>
 */
public String getPricingPointInfo(int pp) {
	String buyInfo = "";
	// Any pp that matches no case returns the empty string. PRICIING_POINT_12 and
	// PRICIING_POINT_13 share the same text.
	switch (pp) {
	case PRICIING_POINT_00: 
		buyInfo = "新手大礼包 0元领取"; break;
	case PRICIING_POINT_01: 
		buyInfo = "无限道具大礼包"; break;
	case PRICIING_POINT_03: 
		buyInfo = "1元限购礼包"; break;
	case PRICIING_POINT_04: 
		buyInfo = "钻石优惠礼包"; break;
	case PRICIING_POINT_02: 
		buyInfo = "豪华大礼包"; break;
	case PRICIING_POINT_05: 
		buyInfo = "钻石购买6个 "; break;
	case PRICIING_POINT_06: 
		buyInfo = "钻石购买36个"; break;
	case PRICIING_POINT_07: 
		buyInfo = "钻石购买80个"; break;
	case PRICIING_POINT_08: 
		buyInfo = "钻石购买180个"; break;
	case PRICIING_POINT_09: 
		buyInfo = "钻石购买道具五彩球"; break;
	case PRICIING_POINT_10: 
		buyInfo = "钻石购买道具穿透球"; break;
	case PRICIING_POINT_11: 
		buyInfo = "钻石购买道具炸弹球"; break;
	case PRICIING_POINT_12: 
		buyInfo = "钻石购买道具加步数"; break;
	case PRICIING_POINT_13: 
		buyInfo = "钻石购买道具加步数"; break;
	}
	return buyInfo;
}


/**
 * 回调内容 <br>
 * 计费点的计费逻辑，回调 <br>
 *
 */
public static native void onCallbackWithSuccess();
/**
 * Like onCallbackWithSuccess, these are implemented in native code; each purchase attempt ends in
 * at most one of the three.
 */
public static native void onCallbackWithFailed();
public static native void onCallbackWithCancel();
//////////////////////////////////////////支付///////////////////////////////////////////


}
