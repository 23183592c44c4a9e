/*
 * Produces one of five fixed text assets for a log management web page, chosen by an integer
 * argument: a stylesheet, three scripts and the HTML page that loads them. Callers either
 * construct it directly or go through create, which passes a line separator into the instance
 * through a static field that is read during field initialization. generate picks one constant by
 * number and returns it as a new String, and nothing in the instance changes after construction.
 * The element ids and function names are shared across the five constants, so renaming one means
 * changing the others too.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.operation;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * This class generates CSS, JavaScript and HTML main files
 * for Logging web visualization and service management.
 *
 */
public class LoggingTextGenerator implements GeneratorInterface {

	  /**
	   * Static handoff slot that is read only while an instance's field initializers run. It is
	   * null outside create, so a plain constructor call falls back to the system separator.
	   */
	  protected static String nl;
	  /**
	   * Synchronized on the class so that two callers cannot overwrite the static slot between
	   * setting it and the constructor reading it. Direct constructor calls do not take this lock.
	   */
	  public static synchronized LoggingTextGenerator create(String lineSeparator)
	  {
	    // Must be set before construction because NL is computed in a field initializer, which
	    // runs inside the constructor.
	    nl = lineSeparator;
	    LoggingTextGenerator result = new LoggingTextGenerator();
	    // Clearing the slot keeps later direct constructions from inheriting this caller's
	    // separator.
	    nl = null;
	    return result;
	  }
	  
	  /**
	   * Fixed per instance at construction: it is the separator staged by create, or the
	   * line.separator system property when none was staged. For example, create("\n") gives "\n"
	   * even where the platform default is "\r\n".
	   */
	  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
	  /**
	   * Stylesheet for the page: a tab strip where only the .tab.active panel is displayed, the
	   * highlight colour for search hits inside #logContent, and the footer alert box.
	   */
	  protected final String TEXT_1 = ".logName{width:40%;display:-webkit-inline-box}.tabs{width:100%;display:inline-block}.tab-links:after{display:block;clear:both;content:''}.tab-links li{margin:0 5px;float:left;list-style:none}.tab-links a{padding:9px 15px;display:inline-block;border-radius:3px 3px 0 0;background:#fff;font-size:16px;font-weight:600;color:#4c4c4c;transition:all linear .15s}.tab-links a:hover{background:#a7cce5;text-decoration:none}li.active a,li.active a:hover{background:#7FB5DA;color:#4c4c4c}.tab-content{padding:15px;border-radius:3px;box-shadow:-1px 1px 1px rgba(0,0,0,.15);background:#fff}.tab{display:none}.tab.active{display:block}#logContent .highlight{background:#ff0}pre{outline:#ccc solid 1px;padding:5px;margin:5px}.search{float:right}.page-footer{min-height:60px;line-height:1.5;border-top:1px solid #e6e6e6;box-sizing:border-box;color:#595959;font-size:14px;text-align:center;min-width:1080px}.alert-danger{border-color:#ebccd1;background-color:#f2dede;color:#a94442}";
	  /**
	   * Main page script. On load it GETs api/logs/list and renders one row per logger with five
	   * level buttons, with the current level shown in green. Clicking a button PUTs {name, level}
	   * to api/logs/change and redraws the list on success. Connect PUTs the selected appender to
	   * api/logs/startwatch, then opens SockJS at the page's directory plus api/watch and
	   * subscribes over STOMP to the destination the server returned, passing each message body to
	   * addLogMessage. Disconnect PUTs to stopwatch. While watching, every 18e5 ms (30 minutes)
	   * the appender is re-sent to api/logs/keepwatch.
	   */
	  protected final String TEXT_2 = "$(document).ready(function(){function t(){$.ajax({url:\"api/logs/list\"}).then(function(t){var e=\"\";$.each(t,function(n){e+=\"DEBUG\"==t[n].level?'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" style=\"background-color:green\"/><input type=\"button\" value=\"INFO\" /><input type=\"button\" value=\"ERROR\" /><input type=\"button\"value=\"FATAL\" /><input type=\"button\" value=\"WARN\" /></a></li>':\"INFO\"==t[n].level?'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" /><input type=\"button\" value=\"INFO\" style=\"background-color:green\"/><input type=\"button\" value=\"ERROR\" /><input type=\"button\" value=\"FATAL\" /><input type=\"button\" value=\"WARN\" /></a></li>':\"ERROR\"==t[n].level?'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" /><input type=\"button\" value=\"INFO\" /><input type=\"button\" value=\"ERROR\" style=\"background-color:green\"/><input type=\"button\" value=\"FATAL\" /><input type=\"button\" value=\"WARN\" /></a></li>':\"FATAL\"==t[n].level?'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" /><input type=\"button\" value=\"INFO\" /><input type=\"button\" value=\"ERROR\" /><input type=\"button\" value=\"FATAL\" style=\"background-color:green\"/><input type=\"button\" value=\"WARN\" /></a></li>':\"WARN\"==t[n].level?'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" /><input type=\"button\" value=\"INFO\" /><input type=\"button\" value=\"ERROR\" /><input type=\"button\" value=\"FATAL\" /><input type=\"button\" value=\"WARN\" style=\"background-color:green\"/></a></li>':'<li data-rowid=\"'+t[n].name+'\"><div class=\"logName\">'+t[n].name+'</div><a href=\"#\"><input type=\"button\" value=\"DEBUG\" /><input type=\"button\" value=\"INFO\" /><input type=\"button\" value=\"ERROR\" /><input type=\"button\" value=\"FATAL\" /><input type=\"button\" value=\"WARN\" /></a></li>'}),$(\"#thelist\").empty().append(e)})}function e(){null!=a&&$.ajax({type:\"PUT\",url:\"api/logs/keepwatch\",data:a,contentType:\"application/json; charset=utf-8\",success:function(t){},error:function(t){}})}var n,a=null;jQuery(\".tabs .tab-links a\").on(\"click\",function(t){var e=jQuery(this).attr(\"href\");jQuery(\".tabs \"+e).show().siblings().hide(),jQuery(this).parent(\"li\").addClass(\"active\").siblings().removeClass(\"active\"),t.preventDefault(),$(\"#selectAppender\").find(\"option\").remove(),(e=\"#tab2\")&&$.ajax({url:\"api/logs/appenders\"}).then(function(t){$.each(t,function(e){$(\"#selectAppender\").append($(\"<option>\",{value:e,text:t[e].fileName}))})})}),t(),$(\"#thelist\").on(\"click\",\"li input\",function(e){var n=$(this).parents(\"li\").data(\"rowid\"),a=$(this).val(),o={};o.name=n,o.level=a,$.ajax({type:\"PUT\",url:\"api/logs/change\",data:JSON.stringify(o),dataType:\"json\",contentType:\"application/json; charset=utf-8\",success:function(e){t()},error:function(t){alert(\"Ha fallat el canvi de logs\")}})}),$(\"#connectar\").click(function(){var t=$(\"#selectAppender option:selected\").val();$.ajax({type:\"PUT\",url:\"api/logs/startwatch\",data:t,contentType:\"application/json; charset=utf-8\",success:function(e){var o=window.location.href,l=o.lastIndexOf(\"/\"),i=o.substring(0,l+1);n=new SockJS(i+\"api/watch\"),stompClient=Stomp.over(n),stompClient.connect({},function(n){$(\"#logContent\").empty(),$(\"#desconnectar\").prop(\"disabled\",!1),$(\"#connectar\").prop(\"disabled\",!0),$(\"#selectAppender\").prop(\"disabled\",!0),a=t,$(\"#connectionStatusIcon\").removeClass(),$(\"#connectionStatusIcon\").addClass(\"fa fa-lg fa-check-circle\"),stompClient.subscribe(e,function(t){addLogMessage(t.body)})})},error:function(t){}})}),$(\"#desconnectar\").click(function(){null!=a&&$.ajax({type:\"PUT\",url:\"api/logs/stopwatch\",data:a,contentType:\"application/json; charset=utf-8\",success:function(t){n.close(),$(\"#connectionStatusIcon\").removeClass(),$(\"#connectionStatusIcon\").addClass(\"fa fa-lg fa-exclamation-triangle\"),a=null,$(\"#desconnectar\").prop(\"disabled\",!0),$(\"#connectar\").prop(\"disabled\",!1),$(\"#selectAppender\").prop(\"disabled\",!1)},error:function(t){}})}),$(\"#downloadLog\").click(function(t){var e=$(\"#selectAppender option:selected\").val(),n=document.createElement(\"a\");n.setAttribute(\"href\",\"api/logs/downloadLog/\"+e),window.location.href=n.href}),$(\"#clearButton\").click(function(t){$(\"#logContent\").empty()}),$(\"#connectionStatusIcon\").addClass(\"fa fa-lg fa-exclamation-triangle\"),$(\"#desconnectar\").prop(\"disabled\",!0);setInterval(e,18e5)});";
	  /**
	   * jQuery highlight plugin used by the log viewer. Search terms are regex-escaped, empty
	   * terms are dropped, and matching ignores case by default. Each match inside a text node is
	   * split out and wrapped in span.highlight, skipping script and style elements. unhighlight
	   * unwraps these spans and merges the adjacent text nodes again.
	   */
	  protected final String TEXT_3 = "jQuery.extend({highlight:function(e,t,n,i){if(3===e.nodeType){var r=e.data.match(t);if(r){var a=document.createElement(n||\"span\");a.className=i||\"highlight\";var h=e.splitText(r.index);h.splitText(r[0].length);var s=h.cloneNode(!0);return a.appendChild(s),h.parentNode.replaceChild(a,h),1}}else if(1===e.nodeType&&e.childNodes&&!/(script|style)/i.test(e.tagName)&&(e.tagName!==n.toUpperCase()||e.className!==i))for(var l=0;l<e.childNodes.length;l++)l+=jQuery.highlight(e.childNodes[l],t,n,i);return 0}}),jQuery.fn.unhighlight=function(e){var t={className:\"highlight\",element:\"span\"};return jQuery.extend(t,e),this.find(t.element+\".\"+t.className).each(function(){var e=this.parentNode;e.replaceChild(this.firstChild,this),e.normalize()}).end()},jQuery.fn.highlight=function(e,t){var n={className:\"highlight\",element:\"span\",caseSensitive:!1,wordsOnly:!1};if(jQuery.extend(n,t),e.constructor===String&&(e=[e]),e=jQuery.grep(e,function(e,t){return\"\"!=e}),e=jQuery.map(e,function(e,t){return e.replace(/[-[\\]{}()*+?.,\\\\^$|#\\s]/g,\"\\\\$&\")}),0==e.length)return this;var i=n.caseSensitive?\"\":\"i\",r=\"(\"+e.join(\"|\")+\")\";n.wordsOnly&&(r=\"\\b\"+r+\"\\b\");var a=new RegExp(r,i);return this.each(function(){jQuery.highlight(this,a,n.element,n.className)})};";
	  /**
	   * Defines addLogMessage, which TEXT_2 calls for each STOMP message. It keeps at most
	   * MAX_LINES = 5000 lines by dropping the oldest first, so with 5003 lines present it removes
	   * 3 before appending. It scrolls to the bottom only if the view was already at the bottom,
	   * and highlights the current search text when the message contains it, ignoring case. Each
	   * keyup in #searchText reruns highlighting on the log container while it is detached.
	   */
	  protected final String TEXT_4 = "\"use strict\";function addLogMessage(t){var e=$searchText.val(),n=$logContent.scrollTop()+$logContent.innerHeight()===$logContent[0].scrollHeight,o=$logContent.children();if(o.length>MAX_LINES){var l=o.length-MAX_LINES;o.slice(0,l).remove()}var g=$(\"<div></div>\").text(t);e.length>0&&(t.toUpperCase().indexOf(e.toUpperCase())<0||g.highlight(e)),$logContent.append(g),n&&$logContent.scrollTop($logContent[0].scrollHeight)}function updateSearch(){var t=$searchText.val(),e=$logContent.parent();$logContent.detach(),$logContent.find(\":contains(\\\"\"+t.replace(/[\"\\\\]/g,\"\\\\$&\")+\"\\\")\").show(),$logContent.unhighlight(),$logContent.highlight(t),e.append($logContent),$logContent.scrollTop($logContent[0].scrollHeight)}var MAX_LINES=5e3,$searchText,$logContent;$(document).ready(function(){$logContent=$(\"#logContent\"),$searchText=$(\"#searchText\"),$searchText.keyup(function(){updateSearch()})});";
	  /**
	   * Page markup with the two tabs and the ids the scripts select on, such as #thelist,
	   * #selectAppender, #searchText and #logContent. It loads jQuery, SockJS and STOMP from
	   * public CDNs, plus the local js/main.js, js/messageHandler.js, js/jquery.highlight.js and
	   * css/logging.css.
	   */
	  protected final String TEXT_5 = "<!DOCTYPE html><html xmlns:ng=\"http://angularjs.org\" lang=\"en\"><head><meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"> <script \tsrc=\"https://ajax.googleapis.com/ajax/libs/jquery/2.2.2/jquery.min.js\"></script> <script \tsrc=\"https://cdnjs.cloudflare.com/ajax/libs/sockjs-client/1.0.3/sockjs.js\"></script> <script \tsrc=\"https://cdnjs.cloudflare.com/ajax/libs/stomp.js/2.3.3/stomp.js\"></script> <script src=\"js/main.js\"></script> <script src=\"js/messageHandler.js\"></script> <script src=\"js/jquery.highlight.js\"></script> <link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/font-awesome/4.5.0/css/font-awesome.min.css\" /><link rel=\"stylesheet\" href=\"css/logging.css\"></head><body id=\"ng-app\"><div class=\"container\"><div class=\"navbar\"><div class=\"navbar-inner\"><div class=\"container\"> <a class=\"brand\" href=\"index.html\"> <img src=\"http://www.gencat.cat/img2/temp/escudo_tcm32-28377.gif\"></a></div></div></div></div><div class=\"tabs\"><ul class=\"tab-links\"><li class=\"active\"><a href=\"#tab1\">Configuraci\u00f3 Nivells de Log</a></li><li><a href=\"#tab2\">Visualitzaci\u00f3 de Fitxers de Log</a></li></ul><div class=\"tab-content\"><div id=\"tab1\" class=\"tab active\"><ul data-role=\"listview\" id=\"thelist\"></ul></div><div id=\"tab2\" class=\"tab\"><div id=\"toolbar\"> <select id=\"selectAppender\"></select> <i id=\"connectionStatusIcon\" class=\"fa fa-exclamation-triangle\"></i> <input type=\"button\" id=\"connectar\" value=\"Connectar\"> <input type=\"button\" id=\"desconnectar\" value=\"Desconnectar\"> <input type=\"button\" id=\"downloadLog\" value=\"Descarregar\"> <span class=\"search\"> <i class=\"fa fa-search\"></i> <input id=\"searchText\" placeholder=\"Cercar contingut\" type=\"search\" size=\"30\" accesskey=\"s\" /> <a href=\"#\" accesskey=\"C\" id=\"clearButton\" title=\"Netejar Log\"> <i class=\"fa fa-ban\"></i> </a> </span></div><pre> \t\t\t\t\t<div id=\"logContent\"></div> \t\t\t\t</pre></div></div></div><div id=\"footer\" class=\"page-footer\"><div class=\"alert alert-danger\"><p>Aquesta \u00e9s una web no adaptada al <a href=\"http://www.gencat.cat/web/guies/estil/\" >Programa d'identificaci\u00f3 visual (PIV) </a>de la Generalitat de Catalunya. En cas de ser utilitzada per el desenvolupament d'una aplicaci\u00f3 \u00e9s responsabilitat del prove\u00efdor que desenvolupi l'aplicaci\u00f3 Canig\u00f3 fer aquesta adaptaci\u00f3.</p></div></div></body></html>";
	
	  
	  
	  
/**
 * Generate the different content file (JS, CSS, HTML)
 * for the Logging web visualization and service.
 */
	@Override
	public String generate(Object... args) {
		// Starts empty, so an unrecognized selector yields an empty string rather than an error.
		StringBuffer stringBuffer = new StringBuffer();
		// Only the first argument is read. An empty args array throws
		// ArrayIndexOutOfBoundsException, a non-Integer throws ClassCastException, and null throws
		// NullPointerException when it is unboxed in the comparisons below.
		Integer loggingFiles = (Integer)args[0];

		// Values 1 to 5 select TEXT_1 to TEXT_5 in order, so 3 gives the highlight plugin. Any
		// other value, such as 0 or 6, appends nothing.
		if (loggingFiles == 1)
			stringBuffer.append(TEXT_1);
		else if(loggingFiles == 2)
			stringBuffer.append(TEXT_2);
		else if(loggingFiles == 3)
			stringBuffer.append(TEXT_3);
		else if(loggingFiles == 4)
			stringBuffer.append(TEXT_4);	
		else if(loggingFiles == 5)
			stringBuffer.append(TEXT_5);	

		// Returns the selected constant's content unchanged, with no separator or trailing newline
		// added.
		return stringBuffer.toString();
	}

}
