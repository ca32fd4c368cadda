/*
 * Declares a serializable type with no fields beyond its serialVersionUID.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class QueryPetArticleCommentBean implements Serializable{
	private static final long serialVersionUID = 8034911501041503976L;
}
