// Stand-in for the LIUS library.
package lius.config;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LiusConfigBuilder {

    private static final LiusConfigBuilder INSTANCE = new LiusConfigBuilder();

    public static LiusConfigBuilder getSingletonInstance() {
        return INSTANCE;
    }

    public LiusConfig getLiusConfig(String file) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(file)).getElementsByTagName("luceneField");
        LiusConfig config = new LiusConfig();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            config.add(new LiusField(e.getAttribute("name"), e.getAttribute("label"),
                    e.getAttribute("get"), e.getAttribute("getMethod")));
        }
        return config;
    }
}
