/*
 * Purchase agent whose queryGoods, pay and registerExtraPayCallback accept their arguments and
 * return without calling the listener.
 */
package purchase;

import com.lannorio.purchase.CommonListener;
import com.lannorio.purchase.PurchaseAgent;

final public class DefaultPurchaseAgent extends PurchaseAgent {

    @Override
    public void queryGoods(String productIds, CommonListener listener) {

    }

    @Override
    public void pay(String json, CommonListener listener) {
    }

    @Override
    public void registerExtraPayCallback(CommonListener listener) {

    }
}
