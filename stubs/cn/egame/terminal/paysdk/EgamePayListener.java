// Stand-in for the operator's pay SDK (not served here): the listener that pay() answers.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);
	void payFailed(Map<String, String> params, int code);
	void payCancel(Map<String, String> params);
}
