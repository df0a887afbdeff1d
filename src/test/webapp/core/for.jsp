<%@ page contentType="text/html; charset=UTF-8" import="java.util.*" %>
<%@ taglib prefix="h" uri="/solririx-html" %>
<%
request.setAttribute("letters", Arrays.asList("a", "b", "c", "d", "e"));
request.setAttribute("array", new String[] {"x", null, "y"});
Map<String, String> map = new LinkedHashMap<String, String>();
map.put("k1", "m1"); map.put("k2", "m2");
session.setAttribute("map", map);
request.setAttribute("none", new ArrayList<String>());
%>
list[<h:for beanCollectionsName="letters" currBeanName="item">${index}${item};</h:for>]
range[<h:for beanCollectionsName="letters" currBeanName="item" indexBegin="1" indexEnd="3">${item}</h:for>]
array[<h:for beanCollectionsName="array" currBeanName="item" indexName="i">${i}${item};</h:for>]
map[<h:for beanCollectionsName="map" currBeanName="item">${item}</h:for>]
break[<h:for beanCollectionsName="letters" currBeanName="item" breakCondtion="\"$[item]\"==\"c\"">${item}</h:for>]
continue[<h:for beanCollectionsName="letters" currBeanName="item" continueCondtion="\"$[item]\"==\"b\"">${item}</h:for>]
loop[<h:for beanCollectionsName="letters" currBeanName="item" loopCondtion="\"$[item]\"!=\"d\"">${item}</h:for>]
skiploop[<h:for beanCollectionsName="letters" currBeanName="item" continueCondtion="\"$[item]\"==\"c\"" loopCondtion="$[index] < 3">${item}</h:for>]
empty[<h:for beanCollectionsName="none" currBeanName="item">${item}</h:for>]
