package ObreRix.Binder;

/**
 * 
 * @说明：验证结果
 * 
 */
public class ValidationResult {
	/**
	 * @说明： 验证状态
	 */
	public boolean status = false;
	
	/**
	 * @说明： 错误消息
	 */
	public String errorMsg = "";
	
	/**
	 * @说明： 表单验证属性名称
	 */
	public String fieldName = "";
	
	/**
	 * @说明： 中文名
	 */
	public String fieldNameZH = "";
	
	/**
	 * @说明： 对应的Model属性路径
	 */
	public String modelNav = "";
}
