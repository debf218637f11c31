/*
 * Builds an instance of a model class from request parameters and checks the raw parameter strings
 * against the rules attached to each field. The constructor first gets a FormModel for the class,
 * either from TmpCache or freshly built and then cached. It then runs binding, then validation.
 * Both passes walk the same parameter tree and form the same dotted request keys, such as model
 * "user" plus fields giving "user.address.city". Array fields are skipped in both passes.
 * Afterwards, callers read the outcome through getBindedObject, getErrorList, validateFailed and
 * getErrorMsg.
 */
package ObreRix.Binder;

import Aldaren.Common.StringUtil;
import Aldaren.Common.Validation;
import Aldaren.HTTP.RequestEX;

import LanteRex.TmpCache;

import ObreRix.CustomModel.FormFactory;
import ObreRix.JavaDataType;
import ObreRix.Utils.JAVA.FormModel;
import ObreRix.Utils.JAVA.FormParameter;
import ObreRix.Utils.JAVA.ValidateInput;
import ObreRix.Utils.JAVA.ValidateRuleType;

import java.util.ArrayList;
import java.util.Date;

/**
 * @说明：WebModel 值绑定与验证类
 */
public class WebModelBinder {
	/**
	 * @说明： 最大递归层级
	 */
	private static int _MAXLevel = 10;
	/**
	 * @说明： 缓存Key名前缀
	 */
	private final String _cache_prefix = "sys-view-model-info-cache-prefix";
	
	/**
	 * @说明：当前处理的层级
	 */
	public int _currentLevel = 0;

	/**
	 * Source of every value. Fields are read through getParameterByBoth, and the compare rule also
	 * checks the _POST and _GET maps directly.
	 */
	private RequestEX _req;
	/**
	 * @说明： 类类型
	 */
	private Class _modelClazz;
	/**
	 * @说明： 表单模型信息（可来自缓存）
	 */
	private FormModel _modelInfo;

	/**
	 * @说明： 验证失败项目列表
	 */
	private ArrayList<ValidationResult> _validateErrorList = new ArrayList<ValidationResult>();

	/**
	 * @说明： 已经绑定值的对象
	 */
	private Object _bindedObject;

	/**
	 * @说明： 取得绑定值的对象
	 * @return 该对象
	 */
	public Object getBindedObject() {
		// Stays null if the model class could not be instantiated, because runValueBinder assigns
		// it only after newInstance succeeds.
		return _bindedObject;
	}

	/**
	 * @说明：取得验证错误列表
	 * @return 错误消息列表
	 */
	public ArrayList<ValidationResult> getErrorList() {
		// The constructor replaces this list with the result of runValidate, so after construction
		// it holds only failed rules.
		return _validateErrorList;
	}
	
	/**
	 * @param req 请求对象
	 * @param modelClazz 绑定对象的类类型
	 */
	public WebModelBinder(RequestEX req,Class modelClazz){
		// Both fields must be set before runValueBinder runs below, since binding and validation
		// read them.
		_req=req;
		_modelClazz=modelClazz;
		
		// The key is the prefix plus the full class name, so a later binder for the same class
		// reuses the stored FormModel instead of building it again.
		if(TmpCache.has(_cache_prefix+modelClazz.getName())){
			//验证和赋值都需要依赖这个类型
			//为防止后面使用反射带来的性能损失 把相关的验证等信息设置一个缓存在这里
			_modelInfo=(FormModel) TmpCache.get(_cache_prefix+modelClazz.getName());
		}else{
			//创建FormFactory对象
			FormFactory formFactory = new FormFactory();
			//此类的相关相关内容转换成自定义FormModel对象
			_modelInfo = formFactory.model2FormInfo(modelClazz);
			// Stores the freshly built model under the same key that was checked above.
			TmpCache.put(_cache_prefix+modelClazz.getName(), _modelInfo);
		}
		
		//执行绑定	
		runValueBinder();
		//执行验证
		_validateErrorList=runValidate();
		
	}
	
	//执行绑定
	private void runValueBinder(){
		_currentLevel=0;
		
		try{
			// Needs an accessible no-arg constructor. If this throws, the catch below leaves
			// _bindedObject unset.
			Object this_obj=_modelClazz.newInstance();
			//使用递归进行解析
			String _thePrefix=_modelInfo.model+".";
			for(FormParameter para1: _modelInfo.getParameterList()){
				recursion_bindObjectValue(para1,this_obj,_thePrefix,0);
			}
			// Assigned even when some fields failed, because each field's exception is caught
			// inside the recursion and that field keeps its default.
			_bindedObject=this_obj;
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("在绑定参数时出现错误！："+e.getMessage());
		}
	}
	
	private void recursion_bindObjectValue(FormParameter fpara,Object ob_father,String navStr,int level){
		// Top-level fields are level 0, so with the limit of 10 only depths 0 to 9 are bound.
		// Deeper fields are left at their defaults.
		if(level>=_MAXLevel){
			//超过最大深度
			return;
		}
		try{
			//当前要绑定对象的业务导航属性路径
			//如数据类型为 string，bool,int这种类型的对象
			String _thePrefix=navStr+".";
			// Collapses runs of dots: "user." plus "." gives "user..", which becomes "user.", so
			// the key is "user.name". For navStr "user.address" the key becomes
			// "user.address.city".
			_thePrefix=_thePrefix.replaceAll("\\.+", "\\.");
			String thisParaReqKey=_thePrefix+""+fpara.getParameterName();
			
			//当前对象不是数组，且对象数据类型不是 CustomObject
			if(fpara.isArray==false && fpara.getObjectType()!=JavaDataType.CustomObject){
				//非数组，非对象，基本类型
				Object oresValue=getRequestValue(fpara.isArray,fpara.getObjectType(),thisParaReqKey);
				// If getRequestValue returns null for a type it does not handle and the field is
				// primitive, set throws IllegalArgumentException, which the catch below logs.
				fpara.field.set(ob_father, oresValue);
				return;
			}else if(fpara.isArray==false && fpara.getObjectType()==JavaDataType.CustomObject){		
				//非数组，对象类型
				Object c_father_obj=fpara.selfClass.newInstance();
				for(FormParameter fpara_1 : fpara.getChildList()){
					recursion_bindObjectValue(fpara_1,c_father_obj,thisParaReqKey,level+1);
				}
				fpara.field.set(ob_father, c_father_obj);
			}else if(fpara.isArray){
				//先忽略数组
			}
			
		}catch(Exception e){
			// The failure is only logged. The caller's loop continues, so sibling fields are still
			// bound.
			e.printStackTrace();
			System.out.println("在绑定参数时出现错误！："+e.getMessage());
		}
	}
	
	/**
	 * Converts the raw request string according to the JavaDataType. It returns null for arrays,
	 * custom objects and any type not listed below.
	 */
	private Object getRequestValue(boolean isArray,JavaDataType jType,String req_Key){
		if(isArray==false && jType!=JavaDataType.CustomObject){
			//基本数据类型
			// ---------------------基本类型--------------------
			  if(jType==JavaDataType.BOOLEAN){
				  boolean thevalue=StringUtil.toBoolean(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.BYTE){
				  int thevalue=StringUtil.toInt(_req.getParameterByBoth(req_Key).Value);
				  // The int is narrowed by the cast. For example, "300" gives int 300, which
				  // becomes byte 44 (300 minus 256).
				  byte theResult= (byte)thevalue;
				  return theResult;
			  }else if(jType==JavaDataType.CHARACTER){
				  // Only the first character is kept: "abc" gives 'a'. An empty string gives a
				  // space.
				  char[] carr= _req.getParameterByBoth(req_Key).Value.toCharArray();
				  if(carr!=null&&carr.length>0){
					  return carr[0];
				  }else{
					  return ' ';
				  }
			  }else if(jType==JavaDataType.DATETIME){
				  Date thevalue=StringUtil.toDate(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.DOUBLE){
				  Double thevalue=StringUtil.toDouble(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.FLOAT){
				  Float thevalue=StringUtil.toFloat(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.INTEGER){
				  Integer thevalue=StringUtil.toInt(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.LONG){
				  Long thevalue=StringUtil.toLong(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.SHORT){
				  Short thevalue=StringUtil.toShort(_req.getParameterByBoth(req_Key).Value);
				  return thevalue;
			  }else if(jType==JavaDataType.STRING){
				  String thevalue=_req.getParameterByBoth(req_Key).Value;
				  return thevalue;
			  }
			  
		}

		return null;
	}
	
	/**
	 * @说明： 执行验证(返回值为错误列表)
	 * @return 返回验证信息错误列表
	 */
	private ArrayList<ValidationResult> runValidate(){
		
		// Collects the results from every top-level parameter in the model's parameter order.
		ArrayList<ValidationResult> vList =new ArrayList<ValidationResult>();
		
		_currentLevel=0;
		// Unlike binding, no trailing dot is added here. The recursion adds one and collapses
		// repeats, so the keys come out the same as in binding.
		String navStr=_modelInfo.model;
		for(FormParameter fpara: _modelInfo.getParameterList()){
			ArrayList<ValidationResult> v2List=recursion_ValidateObjectValue(fpara,navStr,0);
			// Null arrives only when the depth limit was reached.
			if(v2List!=null)
			vList.addAll(v2List);
		}
		return vList;
	}
	
	private ArrayList<ValidationResult> recursion_ValidateObjectValue(FormParameter fpara,String navStr,int level){
		ArrayList<ValidationResult> vresultList =new ArrayList<ValidationResult>();
		// At the depth limit this returns null rather than an empty list.
		if(level>=_MAXLevel){
			//超过最大深度
			return null;
		}
		try{
			//当前要验证对象的业务导航属性路径
			String _thePrefix=navStr+".";
			// Same dot collapsing as in binding, so "user" becomes "user.".
			_thePrefix=_thePrefix.replaceAll("\\.+", "\\.");
			
			//当前对象不是数组，且对象数据类型不是 CustomObject
			if(fpara.isArray==false && fpara.getObjectType()!=JavaDataType.CustomObject){
				//非数组，非对象，基本类型
				ArrayList<ValidationResult> _vlist2=getValidateResult(fpara,_thePrefix,_thePrefix+fpara.getParameterName());
				vresultList.addAll(_vlist2);
				return vresultList;
			}else if(fpara.isArray==false && fpara.getObjectType()==JavaDataType.CustomObject){		
				// The child path has no trailing dot, for example "user.address". The recursive
				// call adds the dot.
				String p_nav_str=_thePrefix+""+fpara.getParameterName();
				for(FormParameter fp2: fpara.getChildList()){
					ArrayList<ValidationResult> _vlist3=recursion_ValidateObjectValue(fp2,p_nav_str,level+1);
					vresultList.addAll(_vlist3);
				}
				
				return vresultList;
			}else if(fpara.isArray){
				//先忽略数组
			}
			
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("在绑定参数时出现错误！："+e.getMessage());
			// On an exception, whatever was gathered so far is returned.
			return vresultList;
		}
		
		return vresultList;
	}
	
	/**
	 * Checks the field against each rule in its validate list, in a fixed order. Each failing rule
	 * adds its own entry, so one field can produce several results. Nested and array parameters
	 * produce an empty list.
	 */
	private ArrayList<ValidationResult> getValidateResult(FormParameter para1,String parent_req_key,String req_key){ 
		ArrayList<ValidationResult> vresultList =new ArrayList<ValidationResult>();
		if(para1.isArray==false && para1.getObjectType()!=JavaDataType.CustomObject){
			//基本数据类型		
			String str_value=_req.getParameterByBoth(req_key).Value;
			
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_CompareTo))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_CompareTo);
				// The "list" entry names the sibling field whose value must match this one.
				String cmpList = vInput.get("list");
				if(StringUtil.isNullOrEmpty(cmpList)==false){
					// With parent key "user." and list "password", this gives "user..password",
					// which is collapsed to "user.password".
					String cmpKey=parent_req_key+"."+cmpList;
					cmpKey=cmpKey.replaceAll("\\.+", "\\.");
					// A missing sibling is reported with modelNav set to the sibling's key. The
					// equality check below still runs, so both errors can be added.
					if(!_req._POST.containsKey(cmpKey) && !_req._GET.containsKey(cmpKey)){
						ValidationResult vr1=new ValidationResult();
						vr1.errorMsg="系统无法获得待比较的【"+cmpKey+"】的值！";
						vr1.fieldName=para1.getParameterName();
						vr1.fieldNameZH=para1.getName_ZH();
						vr1.status=false;
						vr1.modelNav=""+cmpKey;
						vresultList.add(vr1);
					}
					// Exact, case-sensitive String.equals between the two raw values.
					if( !str_value.equals( _req.getParameterByBoth(cmpKey).Value)){
						ValidationResult vr1=new ValidationResult();
						vr1.errorMsg=vInput.getErrorMessage();
						vr1.fieldName=para1.getParameterName();
						vr1.fieldNameZH=para1.getName_ZH();
						vr1.status=false;
						vr1.modelNav=req_key;
						vresultList.add(vr1);
					}
				}
			}
			// --------------验证表单值--------------------
			// ---验证是否为布尔
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isBoolean))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isBoolean);
				// This and the following rules all follow one pattern: check the raw string with
				// Validation and, on failure, add a result carrying the rule's own error message
				// and this field's key.
				if (!Validation.isBoolean(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.modelNav=req_key;
					vr1.status=false;
					vresultList.add(vr1);
				}
			}
			
			// ---验证是否为色彩值
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isColor))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isColor);
				if (!Validation.isColor(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			// ------------------验证日期时间-----------------
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isDateTime))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isDateTime);
				if (!Validation.isDateTime(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			// ---验证是否为Email
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isEmailAddr))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isEmailAddr);
				if (!Validation.isEmailAddr(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			
			// ---验证是否为整型
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isInteger))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isInteger);
				if (!Validation.isInteger(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			
			// ---验证是否为数值
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isNumberic))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isNumberic);
				if (!Validation.isNumberic(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}

			// ---验证电话号码
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isPhoneNumber))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isPhoneNumber);
				if (!Validation.isPhoneNumber(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}

			// ---验证必填
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isRequired))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isRequired);
				// The required check is not given priority. If the value is empty, other rules
				// listed before it may also fail and each adds its own entry.
				if (!Validation.isRequired(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			
			// ---验证是否为URL
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_isURL))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_isURL);
				if (!Validation.isURL(str_value))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			// ---验证自定义正则
			if(para1.getValidatelist().containsKey(ValidateRuleType.rule_CustomRegex))
			{
				ValidateInput vInput = para1.getValidatelist().get(ValidateRuleType.rule_CustomRegex);
				// The pattern comes from the rule's "regex" entry.
				if (!Validation.CustomRegex(str_value, vInput.get("regex")))
				{
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}
			}
			// ---验证是否在数值区间内
			if (para1.getValidatelist().containsKey(ValidateRuleType.rule_NumberRange)) {
				ValidateInput vInput = para1
						.getValidatelist().get(ValidateRuleType.rule_NumberRange);

				// Bounds are passed as strings, and Validation.NumberRange does the parsing.
				String min = vInput.get("min");
				String max = vInput.get("max");

				if (!Validation.NumberRange(str_value, min, max)) {
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}

			}
			if (para1.getValidatelist().containsKey(
					ValidateRuleType.rule_StringRange)) {
				ValidateInput vInput = para1
						.getValidatelist().get(ValidateRuleType.rule_StringRange);
				// Length bounds come from the "minLen" and "maxLen" entries.
				String minLen = vInput.get("minLen");
				String maxLen = vInput.get("maxLen");
				if (!Validation.StringRange(str_value, minLen, maxLen)) {
					ValidationResult vr1=new ValidationResult();
					vr1.errorMsg=vInput.getErrorMessage();
					vr1.fieldName=para1.getParameterName();
					vr1.fieldNameZH=para1.getName_ZH();
					vr1.status=false;
					vr1.modelNav=req_key;
					vresultList.add(vr1);
				}

			}
		}//END para1.isArray==false && para1.getObjectType()!=JavaDataType.CustomObject
		return vresultList;
	}
	
	/**
	 * @说明：验证是否失败
	 * @return 布尔值 验证不通过，	返回为 ture，验证通过，错误列表为空 返回为false
	 */
	public boolean validateFailed(){
		// True as soon as at least one rule failed, whichever field it belonged to.
		if(_validateErrorList!=null && _validateErrorList.size()>0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * @说明： 取得合并后的错误消息文本
	 * @param seperator 分割符号
	 * @return 返回错误消息
	 */
	public String getErrorMsg(String seperator){
		// Messages are joined in list order, with the separator placed only between them. For
		// example, "a" and "b" with ", " give "a, b".
		if(_validateErrorList!=null && _validateErrorList.size()>0){
			StringBuilder sp1=new StringBuilder();
			for(int ii=0;ii<_validateErrorList.size();ii++){
				ValidationResult vr1=_validateErrorList.get(ii);
				if(ii!=0){
					sp1.append(seperator);
				}
				sp1.append(vr1.errorMsg);
			}
			return sp1.toString();
		}else{
			// With no errors this returns an empty string rather than null.
			return "";
		}
	}
}
