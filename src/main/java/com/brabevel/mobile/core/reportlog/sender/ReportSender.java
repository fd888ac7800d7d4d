/*
 * Contract for handing one collected ReportData object to a destination.
 */
package com.brabevel.mobile.core.reportlog.sender;

import com.brabevel.mobile.core.reportlog.collector.ReportData;

public interface ReportSender {

	void send(ReportData data);

}
