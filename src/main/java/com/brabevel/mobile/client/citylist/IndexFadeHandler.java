/*
 * Animates the section index's fade for its owning helper. Each message moves the owner's shared
 * alpha toward 1 while fading in, or toward 0 while fading out, redraws the list and queues the
 * next tick 10 ms later. When the target is reached, it changes the owner's state.
 */
package com.brabevel.mobile.client.citylist;

import android.os.Handler;
import android.os.Message;

class IndexFadeHandler extends Handler {
	
    final SectionIndexHelper owner;

    IndexFadeHandler(SectionIndexHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (owner.state) {
        case 0: // IDX_UNUSE
            break;
        case 1: // IDX_FADEIN
            // Alpha closes 20% of the remaining gap per tick, e.g. 0 → 0.2 → 0.36 → 0.488, and
            // snaps to 1 once above 0.9.
            owner.alpha += (1.0F - owner.alpha) * 0.2;
            if (owner.alpha > 0.9) {
                owner.alpha = 1;
                owner.setState(2);
            }

            owner.listView.invalidate();
            owner.scheduleFade(10);
            break;
        case 2: // IDX_SHOW
            if (owner.autoHide) {
                owner.setState(3);
            }
            break;
        case 3: // IDX_FADEOUT
             owner.alpha -= owner.alpha * 0.2;
             if (owner.alpha < 0.1) {
                    owner.alpha = 0;
                    owner.setState(0);
                }
                owner.listView.invalidate();
                owner.scheduleFade(10);
            break;
        }
    }
}
