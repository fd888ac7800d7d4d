package com.brabevel.mobile.http.bean;

/**
 * @ClassName: YYDataHull
 *
 */
public class YYDataHull {
	
	public String sourceData;// 返回的数据源
	public YYBaseBean dataEntity;// 数据实体
	/**
	 * This defaults to 0, which is none of the DataType codes.
	 */
	public int dataType;// 数据类型 用于判断网络请求问题 规定
	public int requestType;// 请求方式
	public String requestUrl;
	public int errMsg;
	public String message;
	
	/**
	 * The codes are hexadecimal. They run from 0x0100 to 0x0109 and then jump to 0x0110 (272), not
	 * 0x010A.
	 */
	public interface DataType {
		public static final int DATA_IS_NULL = 0x0100; // 无数据
		public static final int DATA_PARSE_EXCEPTION = 0x0101; // 解析异常
		public static final int CONNECTION_FAIL = 0x0102; // 连接失败
		public static final int DATA_IS_INTEGRITY = 0x0103; // 数据正常
		public static final int PARAMS_IS_NULL = 0x0104;// 传入的参数为空

		public static final int REQUESTMETHOD_IS_ERR = 0x0105;// 传入请求方式有误
		public static final int DATA_PARSER_IS_NULL = 0x0106;// 无对应的解析方式
		public static final int DATA_CAN_NOT_PARSE = 0x0107;// 数据无法解析

		public static final int DATA_IS_ERR = 0x0108;// 请求数据回来有误

		public static final int DATA_NO_UPDATE = 0x0109;// 未更新数据

		public static final int CODE_ERROR_NETWORK_NO = 0x0110;// 无网络

	}
	
}
