/*
 * Response typed through BaseResponse, so data is the list of comments.
 */
package com.example.xunchewei.model;

import java.util.List;

public class CommentModel extends BaseResponse<List<Comment>> {
}
