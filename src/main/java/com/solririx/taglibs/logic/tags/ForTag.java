/*
 * Iterates a JSP tag body over the elements of a named array, list or map, between optional start
 * and end indices. The elements are copied into a private list. doStartTag positions at the start
 * index and publishes the index and current element, and doAfterBody advances and republishes
 * until the end bound or list size is reached. An optional loop condition must hold before each
 * pass, a break condition ends iteration and a continue condition skips elements. Every stop path
 * calls clean, which clears the published names and drops the list, so the next use rebuilds it.
 */
package com.solririx.taglibs.logic.tags;

import com.solririx.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;

import tools.tool;

public class ForTag extends LogicTag{

	private static final long serialVersionUID = 2167844667899333122L;
	public ForTag(){
		
	}
	private RequestHelper helper;
	public int doStartTag() throws JspException {
		// Resetting the cached bounds to the -1 sentinel makes getStartIndex and getEndIndex
		// re-read the begin and end attributes for this use of the tag instead of keeping earlier
		// values.
		startIndex = -1;
		endIndex = -1;
		filtProperyNameVar();
		// With no elements, or a start index not below both the end bound and the list size, the
		// body is skipped before anything is published; e.g. 3 elements with indexBegin "5" give 5
		// < 3 false.
		if(getListDatas() == null || getListDatas().size() == 0){
			return SKIP_BODY;
		}else{
			if(getStartIndex() < getEndIndex()){
				if(getStartIndex()< getListSize()){
					// Setting the position explicitly keeps a value left by a previous pass from
					// carrying over.
					this.index = getStartIndex();
				}else{
					return SKIP_BODY;
				}
			}else{
				return SKIP_BODY;
			}
		}
		
		if(getRequest() == null){
			clean();
			return SKIP_BODY;
		}
		
		if(getHelper() == null){
			clean();
			return SKIP_BODY;
		}
		// The start index and element are published before any condition runs, so the condition
		// expressions can refer to them by name.
		String index = getIndexName();
		int currentIndex = getIndex();
		String currentScope = getCurrBeanScope();
		String currentBeanName = getCurrBeanName();
		Object currentBean = getListDatas() == null ? null : getListDatas().get(currentIndex);
		setValueToOut(index, currentIndex, currentScope);
		setValueToOut(currentBeanName, currentBean, currentScope);
		
		// With a loop condition present, the body runs only if both the script test and the
		// expression evaluator accept it; a failure from either ends the loop.
		if(!isNull(getLoopCondtion()) && (!test(getLoopCondtion()) || !evaluateCondition(getLoopCondtion()))){
			clean();
			return SKIP_BODY;
		}
		
		if(!isNull(getBreakCondtion()) && (test(getBreakCondtion()) || evaluateCondition(getBreakCondtion()))){
			clean();
			return SKIP_BODY;
		}
		
		// Each time the continue condition holds, the current element is skipped: the index
		// advances, the new element is published and the loop and break conditions are checked
		// again, and running past the end bound or list size ends the loop. Here the loop
		// condition passes if either evaluator accepts it, and an absent one passes because
		// evaluateCondition treats empty as true.
		while(!isNull(getContinueCondtion()) && evaluateCondition(getContinueCondtion())){
			nextIndex();
			if(getIndex() < getEndIndex() && getIndex() < getListSize()){
				setValueToOut(getIndexName(), getIndex(), getCurrBeanScope());
				setValueToOut(getCurrBeanName(), getListDatas().get(getIndex()), getCurrBeanScope());
				if(test(getLoopCondtion()) || evaluateCondition(getLoopCondtion())){
					if(!isNull(getBreakCondtion()) && (test(getBreakCondtion()) || evaluateCondition(getBreakCondtion()))){
						clean();
						return SKIP_BODY;
					}
				}else{
					clean();
					return SKIP_BODY;
				}
			}else{
				clean();
				return SKIP_BODY;
			}
		}

		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Nulls both published names and clears the private copy, so the source collection is
	 * untouched and getListDatas rebuilds the copy on its next call.
	 */
	public void clean(){
		setValueToOut(getIndexName(), null, getCurrBeanScope());
		setValueToOut(getCurrBeanName(), null, getCurrBeanScope());
		if(listDatas !=null){
			this.listDatas.clear();
			this.listDatas = null;
		}
	}
	
	/**
	 * Advances one position after each body pass and repeats the start checks for the new element;
	 * e.g. 5 elements with indexBegin "1" and indexEnd "3" run the body at 1 and 2, then 3 is not
	 * below 3, so clean runs.
	 */
	public int doAfterBody() throws JspException {
		int currentIndex = nextIndex();
		if(currentIndex < getEndIndex() && currentIndex < getListSize()){
			setValueToOut(getIndexName(), currentIndex, getCurrBeanScope());
			setValueToOut(getCurrBeanName(), getListDatas().get(currentIndex), getCurrBeanScope());
			if(!isNull(getLoopCondtion()) && (!test(getLoopCondtion()) || !evaluateCondition(getLoopCondtion()))){
				clean();
				return SKIP_BODY;
			}
			
			if(!isNull(getBreakCondtion()) && (test(getBreakCondtion()) || evaluateCondition(getBreakCondtion()))){
				clean();
				return SKIP_BODY;
			}
			
			while(!isNull(getContinueCondtion()) && evaluateCondition(getContinueCondtion())){
				currentIndex = nextIndex();
				if(currentIndex < getEndIndex() && currentIndex < getListSize()){
					setValueToOut(getIndexName(), currentIndex, getCurrBeanScope());
					setValueToOut(getCurrBeanName(), getListDatas().get(currentIndex), getCurrBeanScope());
					if(test(getLoopCondtion()) || evaluateCondition(getLoopCondtion())){
						if(!isNull(getBreakCondtion()) && (test(getBreakCondtion()) || evaluateCondition(getBreakCondtion()))){
							clean();
							return SKIP_BODY;
						}
					}else{
						clean();
						return SKIP_BODY;
					}
				}else{
					clean();
					return SKIP_BODY;
				}
			}
			return EVAL_BODY_AGAIN;
		}else{
			clean();
			return SKIP_BODY;
		}
	}
	/**
	 * Cleans up even after a normal finish, so the published names do not outlive the tag.
	 */
	public int doEndTag() throws JspException {
		clean();
		return EVAL_PAGE;
	}
	
	
	/**
	 * -1 means no position yet, and getIndex then falls back to the start index.
	 */
	private int index = -1;

	public int getIndex() {
		if(index == -1){
			index = getStartIndex();
		}
		return index;
	}
	
	/**
	 * No bound check happens here; callers compare the result with getEndIndex and getListSize.
	 */
	public int nextIndex(){
		index++;
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Fills the private list on first use from the value found under the collection name, and
	 * returns it as is while it has elements; an empty list is looked up again on each call.
	 * Arrays and maps add only non-null entries, maps by value in key-set order, lists add every
	 * entry including nulls, and any other type leaves the list empty.
	 */
	public List getListDatas() {
		if(listDatas == null)listDatas = new ArrayList();
		if(listDatas != null && listDatas.size() > 0){
			return listDatas;
		}
		if(isNull(getBeanCollectionsName())){
			return listDatas;
		}
		Object beanCollections = getValueByKey(getBeanCollectionsName());
		if(beanCollections == null){
			return listDatas;
		}
		if(beanCollections instanceof Object[]){
			Object[] temp = (Object[])beanCollections;
			for(int i=0;i<temp.length;i++){
				if(temp[i] != null)
					listDatas.add(temp[i]);
			}
			return listDatas;
		}
		
		if(beanCollections instanceof List){
			List list = (List)beanCollections;
			int size = list.size();
			for(int i=0;i<size;i++){
				listDatas.add(list.get(i));
			}
			return listDatas;
		}
		
		if(beanCollections instanceof Map){
			Map map = (Map)beanCollections;
			Set set = map.keySet();
			Iterator it = set.iterator();
			Object temp = null;
			while(it.hasNext()){
				temp = map.get(it.next());
				if(temp != null)
					listDatas.add(temp);
			}
			return listDatas;
		}
		
		return listDatas;
	}

	public int getListSize() {
		if(getListDatas() != null){
			return getListDatas().size();
		}
		return -1;
	}

	/**
	 * A missing begin attribute means 0 and a negative parsed value is raised to 0, so "-3" gives
	 * 0; the value stays cached until doStartTag resets it.
	 */
	public int getStartIndex() {
		if(isNull(getIndexBegin())){
			return 0;
		}
		if(startIndex == -1){
			startIndex = tool.toInt(getIndexBegin());
			startIndex = startIndex > -1 ? startIndex : 0;
		}
		return startIndex;
	}
	private int startIndex = -1;

	/**
	 * A missing end attribute means the list size; otherwise the exclusive bound is capped at the
	 * list size, so with 4 elements "10" gives 4, "2" gives 2, and "0" gives 4.
	 */
	public int getEndIndex() {
		if(isNull(getIndexEnd())){
			return getListSize();
		}
		if(endIndex == -1){
			endIndex = tool.toInt(getIndexEnd());
			endIndex = endIndex > 0 ? endIndex : getListSize();
			endIndex = endIndex>getListSize()?getListSize():endIndex;
		}
		return endIndex;
	}
	
	
	
	private int endIndex = -1;

	private List listDatas = null;
	
	private String indexName;
	
	private String indexBegin;
	
	private String indexEnd;
	
	private String beanCollectionsName;
	
	private String currBeanName;
	
	private String currBeanScope;
	
	private String loopCondtion;
	
	private String continueCondtion;
	
	private String breakCondtion;
	
	/**
	 * Falls back to "index" as the name for the published position.
	 */
	public String getIndexName() {
		if(isNull(indexName)){
			indexName = "index";
		}
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexBegin() {
		return indexBegin;
	}

	public void setIndexBegin(String indexBegin) {
		this.indexBegin = indexBegin;
	}

	public String getIndexEnd() {
		return indexEnd;
	}

	public void setIndexEnd(String indexEnd) {
		this.indexEnd = indexEnd;
	}

	public String getBeanCollectionsName() {
		return beanCollectionsName;
	}

	public void setBeanCollectionsName(String beanCollectionsName) {
		this.beanCollectionsName = beanCollectionsName;
	}

	public String getCurrBeanName() {
		return currBeanName;
	}

	public void setCurrBeanName(String currBeanName) {
		this.currBeanName = currBeanName;
	}

	/**
	 * Falls back to "request" as the scope for published values.
	 */
	public String getCurrBeanScope() {
		if(isNull(currBeanScope)){
			currBeanScope =  "request";
		}
		return currBeanScope;
	}

	public void setCurrBeanScope(String currBeanScope) {
		this.currBeanScope = currBeanScope;
	}

	public String getLoopCondtion() {
		return loopCondtion;
	}

	public void setLoopCondtion(String loopCondtion) {
		this.loopCondtion = loopCondtion;
	}

	public String getContinueCondtion() {
		return continueCondtion;
	}

	public void setContinueCondtion(String continueCondtion) {
		this.continueCondtion = continueCondtion;
	}

	public String getBreakCondtion() {
		return breakCondtion;
	}

	public void setBreakCondtion(String breakCondtion) {
		this.breakCondtion = breakCondtion;
	}
	
	public static void main(String[] args) {
	}
	
}
