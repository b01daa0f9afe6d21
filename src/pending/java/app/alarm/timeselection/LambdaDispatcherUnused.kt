package app.alarm.timeselection

import androidx.constraintlayout.compose.ConstraintSetScope
import app.departure.ParentStartEndPaddingAlt
import departure.BelowAnchorConstraint
import schema.SchemaBuilder
import schema.SchemaTypes

// The kinds of the LambdaDispatcher bag that nothing creates, as the bag held them: the constraint
// set of kind 3 (the second item below the first, both with the alternative side padding) and the
// function signatures of kinds 9 to 13 and above (a schema builder's parameters and return type).

/** Kind 3's constraint set; both ids must be non-null. */
internal fun LambdaDispatcher.buildBelowAnchorConstraintSet(scope: ConstraintSetScope) {
    val firstReference = scope.createRefFor(first!!)
    val secondReference = scope.createRefFor(second!!)
    scope.constrain(firstReference, ParentStartEndPaddingAlt)
    scope.constrain(secondReference, BelowAnchorConstraint(firstReference))
}

/** The function signatures of kinds 9 to 13 and above. */
internal fun LambdaDispatcher.buildFunction(builder: SchemaBuilder) {
    when (variant) {
        9 -> {
            builder.parameter(first, SchemaTypes.notPlatform)
            builder.parameter(
                second,
                SchemaTypes.notPlatform,
                SchemaTypes.notPlatform,
                SchemaTypes.nullable,
                SchemaTypes.nullable
            )
            builder.returns(first, SchemaTypes.nullable)
        }
        10 -> {
            builder.parameter(first, SchemaTypes.notPlatform)
            builder.parameter(second, SchemaTypes.notPlatform, SchemaTypes.notPlatform, SchemaTypes.notPlatform)
            builder.returns(first, SchemaTypes.notPlatform)
        }
        11 -> {
            builder.parameter(first, SchemaTypes.notPlatform)
            builder.parameter(
                second,
                SchemaTypes.notPlatform,
                SchemaTypes.notPlatform,
                SchemaTypes.notNullable,
                SchemaTypes.nullable
            )
            builder.returns(first, SchemaTypes.nullable)
        }
        12 -> {
            builder.parameter(first, SchemaTypes.notPlatform)
            // first is registered twice, once as notPlatform and once as notNullable.
            builder.parameter(first, SchemaTypes.notNullable)
            builder.parameter(
                second,
                SchemaTypes.notPlatform,
                SchemaTypes.notNullable,
                SchemaTypes.notNullable,
                SchemaTypes.nullable
            )
            builder.returns(first, SchemaTypes.nullable)
        }
        13 -> {
            builder.parameter(first, SchemaTypes.notNullable)
            builder.returns(second, SchemaTypes.notPlatform, SchemaTypes.notNullable)
        }
        else -> {
            builder.parameter(first, SchemaTypes.nullable)
            builder.returns(second, SchemaTypes.notPlatform, SchemaTypes.notNullable)
        }
    }
}
