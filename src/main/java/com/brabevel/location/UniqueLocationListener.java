/*
 * Baidu location listener that also supplies the id LocationManager uses as its map key.
 */
package com.brabevel.location;

import com.baidu.location.BDLocationListener;

public interface UniqueLocationListener extends BDLocationListener {
	public String getUniqueId();
}
