/*
 * Applies a language change to the inherited handling first, then passes the same code to Rocket
 * along with the inherited `context`.
 */
package com.lannorio.rocketi18n;

import com.bytedance.ttgame.rocketapi.Rocket;
import com.lannorio.gilt.GILTAgent;

public class RocketI18NGILTAgent extends GILTAgent {

    @Override
    public void changeLanguage(String languageCode) {
        super.changeLanguage(languageCode);

        Rocket.getInstance().changeLanguage(context,languageCode);

    }

}
