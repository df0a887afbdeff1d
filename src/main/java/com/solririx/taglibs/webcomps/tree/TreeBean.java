/*
 * Holds the settings of one tree control as strings and nested beans, filled through setters and
 * read back through getters. Most flags stay raw strings; isAsync and isExpand turn two of them
 * into booleans with their own defaults, and the two cache getters replace blank values with fixed
 * defaults. Icons, the node map and the table layout are attached as single beans, while
 * operations pile up in a list through setOperationsBean. The two node lists carry TreeNodeBean
 * entries parsed by one tag so that later tags can read them.
 */
package com.solririx.taglibs.webcomps.tree;

import com.solririx.taglibs.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  树控件Bean
 *  该Bean包含了所显示的每一项节点Bean
 */

public class TreeBean extends BaseBean{

    //树控件名称
    private String treeName;
    public String getTreeName() {
        return treeName;
    }
    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }
    
    
    
    
    /**
     * Returns null until setTreeNodesList is called, because the field declared below has no
     * initializer.
     */
    public List<TreeNodeBean> getTreeNodesList() {
        return treeNodesList;
    }

    public void setTreeNodesList(List<TreeNodeBean> treeNodesList) {
        this.treeNodesList = treeNodesList;
    }

    /**
     * Like the full node list, this has no initializer and reads as null until a caller sets it.
     */
    public List<TreeNodeBean> getCheckedTreeNodesList() {
        return checkedTreeNodesList;
    }

    public void setCheckedTreeNodesList(List<TreeNodeBean> checkedTreeNodesList) {
        this.checkedTreeNodesList = checkedTreeNodesList;
    }

    //是否采用异步机制，默认不采用
    private String isAsync       = "false";
    
    //异步根据节点加载不同节点数据的实现类
    private String asyncDataLodaerClass	= "";
    
    //异步数据的Map定义
    private String asyncDataMapDefined	= "";

    //当前页面中采用异步数据的树控件Bean名称
    private String asyncTreeBeanId = "";
    
    //保留本tag解析的List<TreeNodeBean>,用于后续标签间传值
    private List<TreeNodeBean> treeNodesList ;
    
    //保留本tag解析的选中节点List<TreeNodeBean>,用于后续标签间传值
    private List<TreeNodeBean> checkedTreeNodesList ;
    
    public String getAsyncTreeBeanId() {
        return asyncTreeBeanId;
    }
    public void setAsyncTreeBeanId(String asyncTreeBeanId) {
        this.asyncTreeBeanId = asyncTreeBeanId;
    }
    public String getAsyncDataMapDefined() {
        return asyncDataMapDefined;
    }
    public void setAsyncDataMapDefined(String asyncDataMapDefined) {
        this.asyncDataMapDefined = asyncDataMapDefined;
    }
    
    
    
    
    
    public String getAsyncDataLodaerClass() {
        return asyncDataLodaerClass;
    }
    public void setAsyncDataLodaerClass(String asyncDataLodaerClass) {
        this.asyncDataLodaerClass = asyncDataLodaerClass;
    }
    public String getIsAsync() {
        return isAsync;
    }
    public void setIsAsync(String isAsync) {
        this.isAsync = isAsync;
    }

    /**
     * Null gives false; "true" in any letter case or "1" gives true. Anything else gives false,
     * including " true" with spaces, since the value is not trimmed. The field starts as "false",
     * so a tree is not asynchronous until a setter changes it.
     */
    public boolean isAsync(){
        if(this.getIsAsync()==null){
            return false;
        }
        if("true".equalsIgnoreCase(this.getIsAsync()) ||
               "1".equalsIgnoreCase(this.getIsAsync())){
            return true;    
        }
        return false;
    }
    
    //控制树节点是否显示复选框
    private String useCheckBox;
    
    public String getUseCheckBox() {
        return useCheckBox;
    }
    public void setUseCheckBox(String useCheckBox) {
        this.useCheckBox = useCheckBox;
    }

    
  //选取的类型
    private String chooseStyle;
    public String getChooseStyle() {
        return chooseStyle;
    }
    public void setChooseStyle(String chooseStyle) {
        this.chooseStyle = chooseStyle;
    }
    
  //控制树文本是否带链接
    private String useLink;
    public String getUseLink() {
        return useLink;
    }
    public void setUseLink(String useLink) {
        this.useLink = useLink;
    }
  
  //控制树节点是否显示图片
    private String useNodeImage;
    public String getUseNodeImage() {
        return useNodeImage;
    }
    public void setUseNodeImage(String useNodeImage) {
        this.useNodeImage = useNodeImage;
    }
  
  //控制树节点是否可以添加
    private String appendNodeOperation;
    public String getAppendNodeOperation() {
        return appendNodeOperation;
    }
    public void setAppendNodeOperation(String appendNodeOperation) {
        this.appendNodeOperation = appendNodeOperation;
    }
    
    /********************更多属性*********************/
    
    //是否Table展示树图
    private String isTable = null;
    
    public String getIsTable() {
        return isTable;
    }
    public void setIsTable(String isTable) {
        System.out.println("================isTable>"+isTable);
        this.isTable = isTable;
    }
    
    //缓存组件名称,为空时默认为treeIds
    private String cacheElementName ;
    
    /**
     * Trims the stored name and writes the result back, so later reads see the normalized value.
     * For example " ids " becomes "ids", while null or "   " becomes "treeIds". A later
     * setCacheElementName(null) is again replaced by "treeIds" on the next read.
     */
    public String getCacheElementName() {
      cacheElementName = cacheElementName!=null && !"".equals(cacheElementName.trim())?cacheElementName.trim():"treeIds";  
        return cacheElementName;
    }
    
    public void setCacheElementName(String cacheElementName) {
        this.cacheElementName = cacheElementName;
    }
    
    //缓存组件ID后缀,为空时默认为_SNS
    private String cahceElementIdSuffix ; 

    /**
     * Applies the same normalization as getCacheElementName and writes it back, but the fallback
     * is "_SNS". For example "  _X " becomes "_X" and "" becomes "_SNS".
     */
    public String getCahceElementIdSuffix() {
        cahceElementIdSuffix = cahceElementIdSuffix!=null && !"".equals(cahceElementIdSuffix.trim())?cahceElementIdSuffix.trim():"_SNS";

        return cahceElementIdSuffix;
    }

    public void setCahceElementIdSuffix(String cahceElementIdSuffix) {
        this.cahceElementIdSuffix = cahceElementIdSuffix;
    }
    
    /**
     * 树的图片样式
     */
    private TreeIconsBean iconsBean = null ;

    public TreeIconsBean getIconsBean() {
        return iconsBean;
    }
    public void setIconsBean(TreeIconsBean iconsBean) {
        this.iconsBean = iconsBean;
    }
    
    /**
     * 树节点操作
     */
    private List<TreeOperationBean> operationsList = new ArrayList<>();

    /**
     * The list starts as an empty ArrayList, so readers get a non-null list unless
     * setOperationsList is given null.
     */
    public List<TreeOperationBean> getOperationsList() {
        return operationsList;
    }
    public void setOperationsList(List<TreeOperationBean> operationsList) {
        this.operationsList = operationsList;
    }
    
    /**
     * Despite the setter name, this appends instead of replacing, so list order follows call
     * order. When setOperationsList has swapped in another list, later additions go into that
     * list.
     */
    public void setOperationsBean(TreeOperationBean operationBean){
        this.operationsList.add(operationBean);
    }
    /**
     * 树节点管理器
     */
    private TreeNodeMapBean mapBean = null ;

    public TreeNodeMapBean getMapBean() {
        return mapBean;
    }
    public void setMapBean(TreeNodeMapBean mapBean) {
        this.mapBean = mapBean;
    }
    
    //是否展开树的全部节点
    private String expandAll;

    public String getExpandAll() {
        return expandAll;
    }
    public void setExpandAll(String expandAll) {
        this.expandAll = expandAll;
    }
    
    /**
     * The default is to expand. Null or blank gives true. A trimmed "false" in any case, or "0",
     * gives false. Any other value, for example "no", still gives true.
     */
    public boolean isExpand(){
        String expand = this.getExpandAll();
        if(expand==null || "".equals(expand.trim())){
            return true;
        }
        if("false".equalsIgnoreCase(expand.trim()) 
                || "0".equals(expand.trim())){
            return false;
        }
        return true;
    }
    
    /**
     * 树表格展示
     */
    private TreeTableBean treeTableBean = null;

    public TreeTableBean getTreeTableBean() {
        return treeTableBean;
    }
    public void setTreeTableBean(TreeTableBean treeTableBean) {
        this.treeTableBean = treeTableBean;
    }

	private String treeNodeId;

	public String getTreeNodeId() {
		return treeNodeId;
	}

	public void setTreeNodeId(String treeNodeId) {
		this.treeNodeId = treeNodeId;
	}
	/**
	 * 是否屏蔽checkbox功能
	 */
	private String checkBoxDisable;

	public String getCheckBoxDisable() {
		return checkBoxDisable;
	}
	public void setCheckBoxDisable(String checkBoxDisable) {
		this.checkBoxDisable = checkBoxDisable;
	}
	/**
	 * 是否只针对末级节点进行checkBox附加或disable屏蔽
	 */
	private String specify;
	public String getSpecify() {
		return specify;
	}
	public void setSpecify(String specify) {
		this.specify = specify;
	}
	
	public static void main(String[] args){
      
    }
}
