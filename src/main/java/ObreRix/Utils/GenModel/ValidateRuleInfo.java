/*
 * Holds one validation rule for a field: its ValidateType, error text, bounds and the names of the
 * fields it compares against. Min and Max are kept as strings that default to empty, and
 * getCompreToList returns the live list.
 */
package ObreRix.Utils.GenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证规则信息
 */
public class ValidateRuleInfo {
    public ValidateType getRuleType() {
        return ruleType;
    }

    /**
     * 验证规则类型
     */
    public ValidateType ruleType = ValidateType.None;

    /**
     * 错误提示信息
     */

    public String ErrorMessage = "";

    public String getErrorMessage() {
        return ErrorMessage;
    }

    /**
     * 最小值
     */
    public String Min = "";

    public String getMin() {
        return Min;
    }

    /**
     * 最大值
     */
    public String Max = "";

    public String getMax() {
        return Max;
    }

    /**
     * 比较字段集合
     */
    public List<String> compreToList = new ArrayList<String>();

    public List<String> getCompreToList() {
        return compreToList;
    }

}
