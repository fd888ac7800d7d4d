package com.brabevel.mobile.client.event;

/**
 * 疾病百科tab重复点击
 */
public class DiseaseWikiReselectEvent extends ScrollToTopEvent {
}
