// Stand-in for the LIUS library.
package lius.config;

public class LiusDocumentProperty {
}
