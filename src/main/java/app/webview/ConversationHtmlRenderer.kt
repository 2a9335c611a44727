/*
 * Turns conversation data and forum post HTML into strings for a web view. buildPageHtml fills a
 * fixed page template with the body, the text direction, smiley CSS and two inline scripts.
 * addSpoilerIds and rebaseDataImageUrls are separate passes over the body, and the page's spoiler
 * script only finds ids that addSpoilerIds assigned. Iframe and video snippets are built on their
 * own, with each URL passed through escapeHtmlAttribute. The page and the video markup post named
 * messages to a native host through window.webkit.messageHandlers.iosEventListener.
 */
package app.webview

import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import forum.model.Conversation

/**
 * Holds no mutable state: both collaborators are read-only, and each method builds its result only
 * from its arguments, so one instance can serve any number of conversations.
 */
class ConversationHtmlRenderer(
    private val jsonUtilsKN: JsonConverter,
    private val languageRepositoryKN: Translator
) : HtmlRenderer {

    /**
     * Joins recipient names with ", " after the translated label, then trims the final space and
     * the comma. Example: names A and B give "A, B, ", which becomes "A, B". With no recipients
     * the result is just the label, a colon and a space.
     */
    override fun buildConversationTitle(conversation: Conversation): String {
        var recipients = ""
        jsonUtilsKN.parseRecipients(conversation.recipients).forEach {
            recipients += "${it.name}, "
        }
        recipients = recipients.trim().removeSuffix(",")
        return "${languageRepositoryKN.translate("with")}: $recipients"
    }

    /**
     * The URL is escaped before it goes into src. The outer box has zero height and a bottom
     * padding of 56.25% of its width (9/16 = 0.5625), which keeps a 16:9 area that the absolutely
     * positioned iframe fills.
     */
    override fun buildIframeHtml(iframeUrl: String): String {
        return """
                <!-- El meta viewport hace falta para que iOS renderice adecuadamente el webview y sea capaz de obtener su altura correctamente -->
                <meta name='viewport' content='width=device-width, shrink-to-fit=YES' initial-scale='1.0' maximum-scale='1.0' minimum-scale='1.0' user-scalable='no'>
                <div style="position:relative;padding-bottom:56.25%;height:0;overflow:hidden;">
                <iframe style="width:100%;height:100%;position:absolute;left:0px;top:0px;overflow:hidden" frameborder="0" type="text/html" src="${escapeHtmlAttribute(iframeUrl)}" width="100%" height="100%" allowfullscreen > 
                </iframe> 
                </div>
            """.trimIndent()
    }

    /**
     * Each placeholder is swapped by a literal String.replace that hits every occurrence. The body
     * is inserted first, so any placeholder text inside the body is also replaced by the later
     * calls.
     */
    override fun buildPageHtml(body: String, textDirection: String, baseUrlHtml: String): String {
        return getPageTemplate()
            .replace("{{body}}", body)
            .replace("{{dir}}", textDirection)
            .replace("{{smileys.css}}", getSmileyCss(baseUrlHtml))
            .replace("{{imgur.js}}", getImgurScript())
            .replace("{{post.js}}", getSpoilerScript())
    }

    // Gives each spoiler button and the content div after it the same id, so hideShowDiv can toggle it
    override fun addSpoilerIds(html: String): String {
        var html2 = ""
        // Counts the spoiler buttons seen so far, so ids start at spoiler1. A content div takes
        // the id of the latest button, and a div that comes before any button gets spoiler0.
        var counter = 0
        // Works line by line, so a tag is only matched when its whole opening markup sits on one
        // line. A line holding both tags is handled only as a button.
        html.split("\n").forEach {
            var line = it
            // The button must match this exact attribute order and title text; any other variant
            // is left without an onclick.
            if (line.contains("<button type=\"button\" class=\"bbCodeSpoiler-button button--longText button\" data-xf-click=\"toggle\" data-xf-init=\"tooltip\" title=\"Clic para mostrar u ocultar el spoiler\"><span class=\"button-text\">")) {
                ++counter
                // Adds an onclick that passes this button's id to hideShowDiv; for example, the
                // third button calls hideShowDiv('spoiler3').
                line = line.replace(
                    "<button type=\"button\" class=\"bbCodeSpoiler-button button--longText button\" data-xf-click=\"toggle\" data-xf-init=\"tooltip\" title=\"Clic para mostrar u ocultar el spoiler\"><span class=\"button-text\">",
                    "<button onclick=\"hideShowDiv('{spoilerId}')\" type=\"button\" class=\"bbCodeSpoiler-button button--longText button\" data-xf-click=\"toggle\" data-xf-init=\"tooltip\" title=\"Clic para mostrar u ocultar el spoiler\"><span class=\"button-text\">".replace(
                        "{spoilerId}",
                        "spoiler$counter"
                    )
                )
            } else if (line.contains("<div class=\"bbCodeSpoiler-content\">")) {
                // Uses the current counter, which pairs this div with the nearest button above it.
                line = line.replace(
                    "<div class=\"bbCodeSpoiler-content\">",
                    "<div class=\"bbCodeSpoiler-content\" id=\"{spoilerId}\">".replace(
                        "{spoilerId}",
                        "spoiler$counter"
                    )
                )
            }
            // Lines are joined back with the newline, so the original line breaks are kept.
            html2 += line + "\n"
        }
        // Drops only the newline added after the last piece. An input ending in a newline keeps
        // it, because split yields an empty last piece: "a\n" becomes "a\n\n" and then "a\n".
        return html2.removeSuffix("\n")
    }

    /**
     * Only double-quoted img src values that start with /data/ are prefixed, and other
     * root-relative paths stay unchanged. With base B, <img src="/data/x.png"> becomes <img
     * src="B/data/x.png">. A base ending in a slash gives B//data/.
     */
    override fun rebaseDataImageUrls(html: String, baseUrlHtml: String): String {
        return html.replace("img src=\"/data/", "img src=\"$baseUrlHtml/data/")
    }

    /**
     * Every video URL goes to the same builder, whatever host it points at.
     */
    override fun buildVideoEmbed(url: String): String =
        buildFacebookVideoHtml(url)

    /**
     * Builds a full page that loads the remote video SDK and shows a player for the escaped url.
     * On xfbml.ready it posts facebook_player_ready for video players and the raw event type
     * otherwise; on xfbml.error it posts facebook_player_error.
     */
    fun buildFacebookVideoHtml(url: String): String {
        return """
<html>
<head>
  <!-- El meta viewport hace falta para que iOS renderice adecuadamente el webview y sea capaz de obtener su altura correctamente -->
  <meta name='viewport' content='width=device-width, shrink-to-fit=YES, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0 user-scalable=no'>
</head>
<body>

  <!--Este script emite un evento para la app iOS, cuando el reproductor de FB se ha inicializado, para que esta calcule el tamaño del webview-->
  <script>
    window.fbAsyncInit = function() {
       // Get Embedded Video Player API Instance
       FB.Event.subscribe('xfbml.ready', function(msg) {
            if (msg.type === 'video') {
                window.webkit.messageHandlers.iosEventListener.postMessage('facebook_player_ready');
            }else{
                window.webkit.messageHandlers.iosEventListener.postMessage(msg.type);
            }
      });
       FB.Event.subscribe('xfbml.error', function(msg) {
         window.webkit.messageHandlers.iosEventListener.postMessage('facebook_player_error');
      });
    };
  </script>

<div id="fb-root"></div>
<!--TODO: aqui se puede influir sobre el idioma del reproductor-->
<script async defer crossorigin="anonymous"  src="https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v10.0"></script>


<!-- Your embedded video player code -->
<div  class="fb-video"
        data-href="{{facebook_video_url}}"
        data-width="auto"
        data-show-text="true"
        data-lazy="false"
        data-show-captions="false"
        data-allowfullscreen="false">
</div>

</body>
</html>        
""".replace("{{facebook_video_url}}", escapeHtmlAttribute(url))

    }

    /**
     * Escapes the characters that can end an attribute or start a tag or entity, so the value fits
     * in single- or double-quoted attributes. Example: a"b&c becomes a&quot;b&amp;c.
     */
    private fun escapeHtmlAttribute(value: String): String {
        // The capacity starts at the input length and grows as escapes add characters.
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Inserted unescaped into the template's second script block, so it runs when the page loads.
     * It appends the remote embed controller to head only once per window, then either creates the
     * iframe or queues a task.
     */
    private fun getImgurScript(): String {
        return "var host=window.location.host,source=\"s.imgur.com/min/embed-controller.js\";if(!window.imgurEmbed){window.imgurEmbed={tasks:0};var script=document.createElement(\"script\");script.type=\"text/javascript\",script.async=!0,script.src=\"//\"+source,script.charset=\"utf-8\",document.getElementsByTagName(\"head\")[0].appendChild(script)}window.imgurEmbed.createIframe?imgurEmbed.createIframe():imgurEmbed.tasks++;\n" +
                "//# sourceMappingURL=embed.js.map"
    }

    // Toggles the spoiler div whose id was set by addSpoilerIds
    private fun getSpoilerScript(): String {
        // Inserted verbatim into the template's first script block, so hideShowDiv is a global
        // function that the onclick handlers can reach.
        return """
function hideShowDiv(divId) {
  var x = document.getElementById(divId);

   if (x.classList.contains('bbCodeSpoiler-content.is-active')){
        x.classList.remove('bbCodeSpoiler-content.is-active');
        x.classList.add('bbCodeSpoiler-content');
   }else{
     x.classList.remove('bbCodeSpoiler-content');
     x.classList.add('bbCodeSpoiler-content.is-active');
   }
}"""
    }

    /**
     * Each placeholder here ({{body}}, {{dir}}, {{smileys.css}}, {{post.js}}, {{imgur.js}}) is
     * filled only by buildPageHtml. The font loads from a relative URL. The page posts
     * hdnca_fontsready when fonts are ready and hdnca_onload on window load.
     */
    private fun getPageTemplate(): String {
        return """<html>
<head>

    <!-- El meta viewport hace falta para que iOS renderice adecuadamente el webview y sea capaz de obtener su altura correctamente -->
    <meta name='viewport' content='width=device-width, shrink-to-fit=yes, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0 user-scalable=no'>
    
    <style>
        @font-face {
            font-family: 'CustomFont';
            src: url('montserrat.ttf');
            format('truetype');
        }

        body{
            font-family: 'CustomFont';
            font-size: 12px;
        }


        img{
            display: inline;
            height: auto;
            max-width: 100%;
            margin: 0px;
            padding: 0px;
        }

        iframe{
            display: inline;
            height: 250px;
            max-width: 100%;
            margin: 0px;
            padding: 0px;
        }

         video{
            display: inline;
            height: 250px;
            max-width: 100%;
            margin: 0px;
            padding: 0px;
        }

        {{smileys.css}}
    </style>
  
    <script type="text/javascript">
        {{post.js}}
    </script>
    <script type="text/javascript">
        {{imgur.js}}
    </script>    
    
    
    <!--Este script emite un evento para la app iOS, cuando el documento se ha cargado-->
    <script type="text/javascript">
        
  

       document.fonts.ready.then(function() {
            window.webkit.messageHandlers.iosEventListener.postMessage('hdnca_fontsready');
       });
        
        window.onload = (event) => {    
                  window.webkit.messageHandlers.iosEventListener.postMessage('hdnca_onload');
        };
  
      
    </script>
    
    <!--Este snippet de css, evita que se pueda seleccionar el texto, al menos en iOS-->
    <style type="text/css">
        * {
            -webkit-touch-callout: none;
            -webkit-user-select: none; /* Disable selection/copy in UIWebView */
        
          }
    </style>
    


</head>
<body dir="{{dir}}">
{{body}}
</body>
</html>"""
    }

    /**
     * The style rules are fixed. Only the relative url('styles/ references are made absolute, by
     * prefixing baseUrlHtml, so the sprite sheet resolves against the forum base and not against
     * the web view's own location.
     */
    private fun getSmileyCss(baseUrlHtml: String): String {
        return """
.smilie {
  vertical-align: text-bottom;
  max-width: none;
}
.smilie.smilie--emoji {
  width: 1.467em;
}
.smilie.is-clicked {
  transform: rotate(45deg);
  transition: all 0.25s;
}
.contentRow-figure--emoji .smilie.smilie--emoji {
  width: 22px;
}
.contentRow-figure--emoji img {
  max-width: 24px;
  max-height: 24px;
  vertical-align: top;
}
.smilie--sprite.smilie--sprite1 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px 0px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite2 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -176px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite3 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -264px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite4 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -66px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite5 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -154px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite6 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -44px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite7 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -132px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite8 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -22px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite9 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -242px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite10 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -220px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite11 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -110px;
  background-size: 100%;
}
.smilie--sprite.smilie--sprite12 {
  width: 22px;
  height: 22px;
  background: url('styles/default/xenforo/smilies/emojione/sprite_sheet_emojione.png') no-repeat 0px -308px;
  background-size: 100%;
}
""".replace("url('styles/", "url('$baseUrlHtml/styles/")
    }
}
