/*
 * Relationship agent that logs the friend-chain permission query and answers false with a fixed
 * not-supported message, whatever platformType is passed.
 */
package relationship;

import com.lannorio.Logger.Logger;
import com.lannorio.relationship.RelationshipAgent;
import com.lannorio.relationship.RelationshipListener;

public class DefaultRelationshipAgent extends RelationshipAgent {
    @Override
    public void hasOpenFriendChainPermission(int platformType, RelationshipListener listener) {
        Logger.i("DefaultRelationship",
                "hasOpenFriendChainPermission");
        listener.OnFetched(false, "not support!");
    }
}
