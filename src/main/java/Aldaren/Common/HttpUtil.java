/*
 * Servlet request helpers. One detects requests whose X-Requested-With header is XMLHttpRequest,
 * compared case-insensitively after trimming. The other two derive physical paths from the current
 * servlet. Both path methods take the same steps: map the servlet path to a real path, turn
 * backslashes into slashes, cut off the servlet path suffix, then append a slash or a relative
 * path and switch to the platform separator.
 */
package Aldaren.Common;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public class HttpUtil
{
    /**
     * 判断是否ajax异步请求
     */
    public static boolean isAjaxRequest(HttpServletRequest request)
    {
        String _header_info_1 = request.getHeader("X-Requested-With");
        if (_header_info_1 != null && _header_info_1.trim().toLowerCase().equals("XMLHttpRequest".toLowerCase()))
            return true;
        return false;
    }

    /**
     * 获取网站根目录的物理路径
     */
    public static String getWebRootPath(HttpServletRequest request)
    {
        String servletPath = request.getServletPath();
        String realPath = request.getSession().getServletContext().getRealPath(servletPath);
        String WebRootPath = realPath.replace('\\', '/');
        // Example: real path /srv/app/x.do with servlet path /x.do leaves /srv/app.
        WebRootPath = WebRootPath.substring(0, WebRootPath.lastIndexOf(servletPath));
        // Adds a trailing slash, collapses doubled slashes, then uses the system's separator, so
        // C:/app becomes C:\app\ on Windows and /srv/app stays /srv/app/ elsewhere.
        WebRootPath = (WebRootPath + "/").replaceAll("//", "/").replace('/', File.separatorChar);
        return WebRootPath;
    }

    /**
     * 获取相对于网站根目录的物理路径
     */
    public static String getRealPath(HttpServletRequest request,String path)
    {
        String servletPath = request.getServletPath();
        String realPath = request.getSession().getServletContext().getRealPath(servletPath);
        String WebRootPath = realPath.replace('\\', '/');
        WebRootPath = WebRootPath.substring(0, WebRootPath.lastIndexOf(servletPath));
        WebRootPath = (WebRootPath + "/"+path).replaceAll("//", "/").replace('/', File.separatorChar);
        return WebRootPath;
    }
}
