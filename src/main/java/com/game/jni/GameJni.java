/*
 * Connects game code to the EgamePay SDK through one shared instance. Callers post commands with
 * showMessage, and a static Handler turns them into exit, purchase or more-games calls on the
 * stored activity. init must run first: it stores the activity, initializes the SDK and fills the
 * ten-entry list that buy indexes by propIndex. The int overload of showMessage sets propIndex
 * before posting, and a successful purchase is reported through ZYGameJni.nativeBuySuccess with
 * that index.
 */
package com.game.jni;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  GameJni  {
    /**
     * Created in the static initializer, so it exists before init, but its activity stays null
     * until init runs.
     */
    static GameJni instance;
    Activity activity;
	/**
	 * Holds the last index given to showMessage(int,int); buy and paySuccess read it when they
	 * run, so a later call changes which prop is bought or reported.
	 */
	private int propIndex = 0;
	private List<HashMap> payList = new ArrayList<HashMap>();
     // what: 1 = exit, 3 = buy the selected prop, 4 = more games
     static Handler handler= new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // When exit is confirmed, the activity is finished and the process is ended.
                    EgamePay.exit(GameJni.instance.activity, new IExitListener(){
						@Override
						public void onExit() {
							GameJni.instance.activity.finish();
							System.exit(0);							
						}
                    });
                    break;
                case 3:
					GameJni.instance.buy();
                    break;
                case 4:
                	System.out.println("more");
                	EgamePay.moreGame(GameJni.instance.activity);
                    break;
            }

        }
    };

	public static Object getGameJni()
	{		
		return instance;
	}


	protected void buy() { 
		// payList holds ten maps after one init, so propIndex must be 0 to 9; for example, 3 sends
		// toolsAlias TOOL3.
		EgamePay.pay(instance.activity, payList.get(propIndex), new EgamePayListener() {
			
			@Override
			public void paySuccess(Map<String, String> params) {
				ZYGameJni.nativeBuySuccess(propIndex);
				Toast.makeText(GameJni.instance.activity, "购买成功", Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void payFailed(Map<String, String> params, int code) {
				Toast.makeText(GameJni.instance.activity, "购买失败", Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void payCancel(Map<String, String> params) {
				Toast.makeText(GameJni.instance.activity, "购买取消", Toast.LENGTH_LONG).show();
			}
		});
	}

	static
    {
        instance = new GameJni();
    }

	public  GameJni()
    {
        activity = null;
    }
	
    public  static GameJni getInstance()
    {		
		return instance;
	}

	public void init(Activity _activity)
    {
		 activity = _activity;
		 EgamePay.init(activity);
		 initListPay();
	}
	
	private void initListPay(){
		String[] code = new String[]{"","TOOL1","TOOL2","TOOL3","TOOL4","TOOL5","TOOL6","TOOL7","TOOL8","TOOL9"};
		// Entry i of payList gets code[i] under the key toolsAlias.
		for ( int i=0 ; i<10 ; i++ )
		{
			HashMap payParams = new HashMap();
			payParams.put("toolsAlias",code[i]);
			payList.add(payParams);
		}
	}
	
	public void showMessage(int what,String message)
    {
		System.out.println("what = "+what+" messgae = "+message);
        Message msg = new Message();
        msg.obj = message;
        msg.what = what;
		handler.sendMessage(msg);
	}
	
	public void showMessage(int what,int arg0)
    {
		System.out.println("what = "+what+" arg0 = "+arg0);
        Message msg = new Message();
        // Stored before sending so that buy, run later by the handler, reads this index.
        propIndex = arg0;
        msg.what = what;
        msg.arg1 = arg0;

		handler.sendMessage(msg);
	}
	
	public boolean isMusiced(){
		return true;
	}
}
