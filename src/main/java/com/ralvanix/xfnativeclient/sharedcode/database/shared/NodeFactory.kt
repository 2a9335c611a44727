/*
 * Creates Node objects from 13 values, in the form the node cursor mappers expect from their
 * factory. invoke receives the values as p1 to p13 and forwards them in the same order to
 * createNode. createNode passes them to the Node constructor, so the Nth invoke argument becomes
 * the Nth constructor argument.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import kotlin.jvm.functions.Function13
import forum.model.Node

object NodeFactory : Function13<Int, String, Int?, String?, String, String, Boolean, Int?, Int?, Boolean, Int, Int, Int, Node> {
    fun createNode(
        id: Int,
        nodeTypeId_: String,
        parentNodeId: Int?,
        subtitle: String?,
        title: String,
        nodeDescription: String,
        isHidden: Boolean,
        lastPostId: Int?,
        iconId: Int?,
        isLocked: Boolean,
        insertOrder: Int,
        discussionCount: Int,
        sortOrder: Int,
    ): Node {
        return Node(
            id,
            nodeTypeId_,
            parentNodeId,
            subtitle,
            title,
            nodeDescription,
            isHidden,
            lastPostId,
            iconId,
            isLocked,
            insertOrder,
            discussionCount,
            sortOrder,
        )
    }

    override fun invoke(
        p1: Int,
        p2: String,
        p3: Int?,
        p4: String?,
        p5: String,
        p6: String,
        p7: Boolean,
        p8: Int?,
        p9: Int?,
        p10: Boolean,
        p11: Int,
        p12: Int,
        p13: Int,
    ): Node {
        // Values are matched by position only, so swapping two of the same type, such as title and
        // nodeDescription, still compiles but stores the wrong text.
        return createNode(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            p9,
            p10,
            p11,
            p12,
            p13
        )
    }
}
