// Stand-in for the MM billing SDK's listener: the answers that Purchase gives.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener
{
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap payInfo);

	void onUnsubscribeFinish(int code);

	void onQueryFinish(int code, HashMap result);
}
