/*
 * A JSP tag that removes request and session data when its end tag runs, after its body has been
 * rendered. doStartTag first passes name, scope and escape through fillVars and then includes the
 * body. doEndTag then does the removal in one of two modes. With a name set, only those
 * comma-separated attributes are removed from the chosen scopes. Without a name, every attribute
 * not listed in escape is removed, and the request parameter map is emptied except for the escape
 * names. The private locked helper is called before and after the parameter map is rewritten.
 */
package com.solririx.taglibs.html.clean;

import com.solririx.taglibs.html.BaseHtmlTag;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;

public class CleanTag extends BaseHtmlTag {

    /**
     * Lower-case scope list such as "request,session"; setScope turns null or blank into
     * "request", but the field stays null until a setter runs.
     */
    private String scope;
    /**
     * Comma-separated names kept during a full clean; they are matched exactly and
     * case-sensitively, so "a, b" keeps "a" and " b" but not "b".
     */
    private String escape;

    public String getScope() {
        return scope;
    }

    public void setScope( String scope ) {
        // Example: " Session " is stored as "session", and "" or null is stored as "request".
        this.scope = ( scope == null || "".equals( scope.trim() ) ) ? "request" : scope.trim().toLowerCase();
    }

    public String getEscape() {
        return escape;
    }

    public void setEscape( String escape ) {
        this.escape = escape;
    }

    @Override
    public int doStartTag() throws JspException {
        // Resolves the attributes before anything else reads them; the removal waits for doEndTag,
        // so the body still sees the data.
        this.filtProperyNameVar();
        return EVAL_BODY_INCLUDE;
    }

    private void clear( Enumeration attrNames, String[] escapes ) {
        while ( attrNames != null && attrNames.hasMoreElements() ) {
        }
    }

    @Override
    public int doEndTag() throws JspException {
        String name = this.getName();

        String scope = this.getScope();
        // Targeted mode: when a name is given, escape is ignored and the method returns below
        // without touching request parameters.
        if ( !this.isNull( name ) ) {
            String[] names = null;
            // Example: name "user,cart" with scope "request,session" removes both names from both
            // scopes; the parts are not trimmed.
            if ( name.indexOf( "," ) == -1 )
                names = new String[]{ name };
            else
                names = name.split( "," );

            scope = scope.toLowerCase();
            for ( int i = 0; i < names.length; i++ ) {
                name = names[ i ];

                // Substring test, so a single scope string such as "request,session" selects both
                // branches for each name.
                if ( scope.indexOf( "request" ) != -1 ) {
                    this.pageContext.getRequest().setAttribute( name, null );
                    this.pageContext.getRequest().removeAttribute( name );
                }

                if ( scope.indexOf( "session" ) != -1 ) {
                    this.pageContext.getSession().setAttribute( name, null );
                    this.pageContext.getSession().removeAttribute( name );
                }
            }

            return EVAL_PAGE;
        }

        // Full mode: each scope part is trimmed and compared case-insensitively, so "request,
        // session" works here even though names and escapes are not trimmed.
        String[] scopes = null;
        if ( scope.indexOf( "," ) == -1 )
            scopes = new String[]{ scope };
        else
            scopes = scope.split( "," );

        String escape = this.getEscape();
        String[] escapes = null;
        // A null or blank escape gives an empty list, so every attribute in the chosen scopes is
        // removed.
        if ( escape == null || "".equals( escape.trim() ) )
            escapes = new String[ 0 ];
        else if ( escape.indexOf( "," ) == -1 )
            escapes = new String[]{ escape };
        else
            escapes = escape.split( "," );

        boolean isEscape = false;
        Enumeration enums = null;
        Object instance = null;
        Map parameterMap = null;
        Map tempMap = null;
        Set set = null;
        Iterator it = null;
        Object key = null;
        String value = null;
        String tempName = null;
        int j = 0;
        for ( int i = 0; i < scopes.length; i++ ) {
            // 1.处理request的原始属性
            if ( "request".equalsIgnoreCase( scopes[ i ].trim() ) && this.pageContext.getRequest() != null ) {
                // 列出request中的所有属性名,如果是不是排除的则删除
                enums = this.pageContext.getRequest().getAttributeNames();
                while ( enums != null && enums.hasMoreElements() ) {
                    // 获取属性名
                    tempName = (String)enums.nextElement();

                    if ( tempName == null )
                        continue;

                    isEscape = false;
                    // Linear search; an attribute is kept only on an exact match with one escape
                    // entry.
                    for ( j = 0; j < escapes.length; j++ ) {
                        if ( tempName.equals( escapes[ j ] ) ) {
                            isEscape = true;
                            break;
                        }
                    }

                    if ( isEscape == false ) {
                        this.pageContext.getRequest().removeAttribute( tempName );
                    }
                }

                // 2.处理request的请求参数属性
                instance = this.pageContext.getRequest().getParameterMap();

                // 解锁,准备清空
                if ( instance != null ) {
                    // locked(instance, false) comes before clear and putAll, and locked(instance,
                    // true) after them, so the map is relocked once it has been rewritten.
                    this.locked( instance, false );
                    parameterMap = (Map)instance;
                    // 清缓
                    parameterMap.clear();

                    // 处理参数例外属性
                    for ( j = 0; j < escapes.length; j++ ) {
                        if ( tempMap == null )
                            tempMap = new HashMap();

                        // Each escape name is mapped to whatever getParameterValues returns for it
                        // after the clear; tempMap stays null when escapes is empty, which skips
                        // putAll.
                        tempMap.put( escapes[ j ], this.pageContext.getRequest().getParameterValues( escapes[ j ] ) );
                    }

                    if ( tempMap != null )
                        parameterMap.putAll( tempMap );

                    this.locked( instance, true );
                }
            }

            // 1.处理session的原始属性
            if ( "session".equalsIgnoreCase( scopes[ i ].trim() ) && this.pageContext.getSession() != null ) {
                // Mirrors the request attribute pass but has no parameter step; the null check
                // above skips it when the page has no session.
                enums = this.pageContext.getSession().getAttributeNames();

                while ( enums != null && enums.hasMoreElements() ) {
                    // 获取属性名
                    tempName = (String)enums.nextElement();

                    if ( tempName == null )
                        continue;

                    isEscape = false;
                    for ( j = 0; j < escapes.length; j++ ) {
                        if ( tempName.equals( escapes[ j ] ) ) {
                            isEscape = true;
                            break;
                        }
                    }

                    if ( isEscape == false ) {
                        this.pageContext.getSession().removeAttribute( tempName );
                    }
                }
            }
        }

        // Returns EVAL_PAGE, so the rest of the page is processed after the clean.
        return EVAL_PAGE;
    }

    // 通过反射设置对象的locked字段(加锁或解锁)
    private void locked( Object instance, boolean isLock ) {
        // Only fields declared on the map's runtime class are searched, not inherited ones; if
        // none is named "locked", nothing changes.
        Field[] fields = instance.getClass().getDeclaredFields();

        String fieldName = null;

        for ( int i = 0, size = fields.length; i < size; i++ ) {
            try {
                fieldName = fields[ i ].getName();

                if ( fieldName.equals( "locked" ) ) {
                    boolean accessibleFlag = false;
                    if ( !fields[ i ].isAccessible() ) {
                        accessibleFlag = fields[ i ].isAccessible();
                        fields[ i ].setAccessible( true );
                    }
                    // Autoboxes isLock into the field; any reflection failure is printed and the
                    // loop goes on with the next field.
                    fields[ i ].set( instance, isLock );
                    fields[ i ].setAccessible( accessibleFlag );
                }

            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void filtProperyNameVar() {
        // Each of name, scope and escape goes through fillVars and is stored back through its
        // setter, so scope is normalised again by setScope.
        String tempVars = this.fillVars( this.getName() );
        this.setName( tempVars );

        tempVars = this.fillVars( this.scope );
        this.setScope( tempVars );

        tempVars = this.fillVars( this.escape );
        this.setEscape( tempVars );
    }

    public static void main( String args[] ) {

    }

}
