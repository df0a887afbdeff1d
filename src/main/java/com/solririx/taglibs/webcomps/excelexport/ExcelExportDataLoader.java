/*
 * Loads the rows for one export sheet by trying up to four sources in turn: a SELECT built from
 * the sheet's table and columns, the sheet's own SQL, a class implementing ExportDataLoaderApi,
 * and a list-like object named in a request scope. A source is tried only if its setting is
 * non-blank. The first non-empty result wins, so an empty result falls through to the next source.
 * Database access goes through the inherited dbOperator, and tool.fillParams fills request
 * parameters into the SQL text first.
 */
package com.solririx.taglibs.webcomps.excelexport;

import com.solririx.business.AbstractBusinessExecutor;
import com.solririx.mydbc.bean.OperationBean;
import com.solririx.mydbc.bean.ResultBean;
import com.solririx.mydbc.bean.SqlBean;
import com.solririx.utils.RequestHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

/**
 * 导出数据取值类<br>
 */
public class ExcelExportDataLoader extends AbstractBusinessExecutor {
	
	/**
	 * 返回Sheet数据块，目前取值优先级顺序为表字段查询->标签内自定义sql->指定执行类->指定域对象<br>
	 * @param sheetBean<br>
	 * @return list,成功返回结果集，否则返回null<br>
	 */
	public List loadSheetData(HttpServletRequest request,HttpServletResponse response,SheetBean sheetBean){
		List dataList=null;
		if(sheetBean==null){
			return null;
		}
		String tableName=sheetBean.getTableName();
		if(tableName !=null && !"".equals(tableName.trim())){
			dataList=getByTableColumns(request,sheetBean);
			// An empty list counts as a miss; for example, a table query that matches no rows
			// still lets a configured sql run next.
			if(dataList !=null && !dataList.isEmpty()){
				return dataList;
			}
		}
		String sql=sheetBean.getSql();
		if(sql !=null && !"".equals(sql.trim())){
			dataList=getBySql(request,sql);
			if(dataList !=null && !dataList.isEmpty()){
				return dataList;
			}
		}
		String loaderClass=sheetBean.getLoaderClass();
		if(loaderClass !=null && !"".equals(loaderClass.trim())){
			dataList=getByLoaderClass(request,response,loaderClass);
			if(dataList !=null && !dataList.isEmpty()){
				return dataList;
			}
		}
		String dataName=sheetBean.getDataName();
		if(dataName !=null && !"".equals(dataName.trim())){
			dataList=getByDataName(request,dataName);
			if(dataList !=null && !dataList.isEmpty()){
				return dataList;
			}
		}
		
		// The method returns null, not an empty list, when no source gave any rows.
		return null;
	}
	
	/**
	 * 从表字段取列表数据<br>
	 * @param sheetBean<br>
	 * @return list,成功返回结果集，否则返回null<br>
	 */
	private List getByTableColumns(HttpServletRequest request,SheetBean sheetBean){
		// Builds SELECT, then the columns, then FROM and the table name, with WHERE and ORDER BY
		// added from the sheet's conditions and orderBy; it returns null when the sheet has no
		// columns.
		String tableName=sheetBean.getTableName();
		List<ColumnBean> columnList = sheetBean.getColumnList();
		if (columnList == null || columnList.isEmpty()){
			return null;
		}
		ColumnBean columnBean = null;
		StringBuffer buffer=new StringBuffer();
		buffer.append("SELECT ");
		int index = 0;
		int size = columnList.size();
		for (int i = 0; i < size; i++) {
			columnBean = columnList.get(i);
			// notDb columns are skipped, and index counts only the columns actually written, so
			// the comma comes before every one but the first; for columns a, b (notDb) and c this
			// gives SELECT a,c.
			if(columnBean.isNotDb()){
				continue;
			}
			if (index > 0) {
				buffer.append(",");
			}
			index++;
			buffer.append(columnBean.getDataCol());
		}
		buffer.append(" FROM ").append(tableName);
		String value = sheetBean.getConditions();
		if (value != null && !"".equals(value.trim())) {
			// Request parameters are filled into the condition text before it is appended.
			value = tool.fillParams(value, request);
			buffer.append(" WHERE ").append(value);
		}
		value = sheetBean.getOrderBy();
		if (value != null && !"".equals(value.trim())) {
			value = tool.fillParams(value, request);
			buffer.append(" ORDER BY  ").append(value);
		}
		
		SqlBean sqlBean=new SqlBean();
		sqlBean.setSql(buffer.toString());
		// The table name doubles as the result key, and the list is read back from the ResultBean
		// under that key.
		sqlBean.setName(tableName);
		OperationBean operationBean=new OperationBean();
		List<SqlBean> sqlList=new ArrayList<SqlBean>();
		sqlList.add(sqlBean);
		operationBean.setSqlBeanList(sqlList);
		Map conditionMap=new HashMap();
		ResultBean resultBean = this.dbOperator(operationBean, conditionMap, false);
		// A null or unsuccessful ResultBean makes this source return null, so loadSheetData moves
		// on to the next source.
		if(resultBean !=null && resultBean.isSuccess()){
			return resultBean.getListResult(sqlBean.getName());
		}
		return null;
	}
	
	/**
	 * 从sql字段取列表数据<br>
	 * @param sql
	 * @return list,成功返回结果集，否则返回null<br>
	 */
	private List getBySql(HttpServletRequest request,String sql){
		SqlBean sqlBean=new SqlBean();
		sql = tool.fillParams(sql, request);
		sqlBean.setSql(sql);
		// The random name only serves as the key for taking this query's list out of the
		// ResultBean.
		sqlBean.setName(tool.getRandomUUID(16));
		OperationBean operationBean=new OperationBean();
		List<SqlBean> sqlList=new ArrayList<SqlBean>();
		sqlList.add(sqlBean);
		operationBean.setSqlBeanList(sqlList);
		Map conditionMap=new HashMap();
		ResultBean resultBean = this.dbOperator(operationBean, conditionMap, false);
		if(resultBean !=null && resultBean.isSuccess()){
			return resultBean.getListResult(sqlBean.getName());
		}
		return null;
	}
	
	/**
	 * 从导出数据加载api实现类取列表数据<br>
	 * @param loaderClass<br>
	 * @return<br>
	 */
	private List getByLoaderClass(HttpServletRequest request,HttpServletResponse response,String loaderClass){
		Object object=tool.createInstance(loaderClass);
		// The created object has to implement ExportDataLoaderApi; otherwise this source is
		// skipped.
		if(object==null || !(object instanceof ExportDataLoaderApi)){
			return null;
		}
		try {
			ExportDataLoaderApi dataLoader=(ExportDataLoaderApi)object;
			// Request and response are set first so the no-argument loadData can use them; when it
			// yields null or an empty list, the two-argument form is tried.
			dataLoader.setRequest(request);
			dataLoader.setResponse(response);
			List dataList=dataLoader.loadData();
			if(dataList==null || dataList.isEmpty()){
				dataList=dataLoader.loadData(request, response);
			}
			return dataList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 从域对象取列表数据<br>
	 * @param request
	 * @param dataName<br>
	 * @return<br>
	 */
	private List getByDataName(HttpServletRequest request,String dataName){
		// Looks the name up in all scopes through RequestHelper and converts what it finds. A List
		// is returned directly, an array is copied element by element, a Map yields its non-null
		// values in key-iteration order, and any other Collection is copied in iteration order.
		// Any other object, such as a single bean, gives null.
		if(request==null || dataName==null || "".equals(dataName.trim())){
			return null;
		}
		RequestHelper requestHelper=
			new RequestHelper(request);
		Object datas=requestHelper.getValueFromAllScopes(dataName);
		// A List is returned as it is, so an empty one comes back empty and loadSheetData treats
		// it as a miss.
		if(datas != null && datas instanceof List){
			return (List)datas;
		}else if(datas != null && datas instanceof Object[]){
			Object[] objs=(Object[])datas;
			List dataList=new ArrayList();
			for(int i=0;i<objs.length;i++){
				dataList.add(objs[i]);
			}
			return dataList;
		}else if(datas != null && datas instanceof Map){
			Map objs=(Map)datas;
			// An empty Map gives null, but a Map whose values are all null gives an empty list.
			if(objs.isEmpty()){
				return null;
			}
			List dataList=new ArrayList();
			Set set=objs.keySet();
			Iterator iterator=set.iterator();
			Object key=null;
			Object value=null;
			while(iterator.hasNext()){
				key=iterator.next();
				value=objs.get(key);
				if(value==null){
					continue;
				}
				dataList.add(value);
			}
			return dataList;
		}else if(datas != null && datas instanceof Collection){
			Collection objs=(Collection)datas;
			if(objs.isEmpty()){
				return null;
			}
			List dataList=new ArrayList();
			Iterator iterator=objs.iterator();
			while(iterator.hasNext()){
				dataList.add(iterator.next());
			}
			return dataList;
		}
		return null;
	}
}
